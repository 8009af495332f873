/*
 * Shows each CustomModel in a RecyclerView row, splitting bangName on "$" into a name and a price
 * that is rendered in color through HTML. Tapping a row passes that row's adapter position,
 * bangName, id and listPosition to onItemClick, which the owning fragment assigns after building
 * the adapter. The backing list is the fragment's own list, so the fragment appends to it and then
 * calls notifyDataSetChanged.
 */
package app.district.select

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import com.belrirex.app.android.R

class DistrictAdapter(
    private val mContext: Context,
    private val list: ArrayList<CustomModel>
) : RecyclerView.Adapter<DistrictAdapter.ViewHolder>() {

    private var items: List<String>? = null
    /**
     * Arguments are adapter position, bangName, id and listPosition, in that order; clicks do
     * nothing while this is null.
     */
    var onItemClick: ((Int, String, Int, Int) -> Unit)? = null
    private var displayText = ""

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Relies on bangName holding at least one "$": the part before it is the name and the part
        // after it is the price text, as the fragment builds it.
        items = list[position].bangName.split("$")
        displayText = "${items!![0]} - <font color='#f05a2b'>${PriceFormatter.format(items!![1])}</font>"

        // Html.fromHtml turns the font tag into a colored span, so only the price part is colored.
        holder.nameText.text = Html.fromHtml(displayText)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(mContext).inflate(R.layout.item_aria_dist, parent, false)
        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nameText: TextView = itemView.findViewById(R.id.district_spinner_item_id)

        init {
            itemView.setOnClickListener {
                // adapterPosition is read at click time, so it gives the row's current place even
                // after earlier rows were added or cleared.
                onItemClick?.invoke(
                    adapterPosition,
                    list[adapterPosition].bangName,
                    list[adapterPosition].id,
                    list[adapterPosition].listPosition
                )
            }
        }
    }
}
