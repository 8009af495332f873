/*
 * Fills the filter spinner from a list of FilterTypeModel, showing each item's key in the layout
 * passed as layoutResId. The closed spinner and its dropdown rows both come from createItemView,
 * which inflates a new row on each call instead of reusing convertView.
 */
package app.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.belrirex.app.android.R

class FilterSpinnerAdapter(mContext: Context,
                                    private val layoutResId: Int,
                                    private val objects: List<FilterTypeModel>
) : ArrayAdapter<FilterTypeModel>(mContext, layoutResId, objects){

    override fun getCount(): Int {
        return objects.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, parent)
    }

    fun createItemView(position: Int, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)
        val root = inflater.inflate(layoutResId, parent, false)
        // The layout must contain this TextView id, or the cast throws.
        val tvName = root.findViewById(R.id.item_view_filter_spinner_tv) as TextView
        tvName.text = objects[position].key
        return root
    }
}
