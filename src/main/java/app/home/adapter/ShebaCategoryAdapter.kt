/*
 * Shows a fixed list of service categories as tiles with an icon and a name, with the icons loaded
 * by Glide. The list is given at construction, and the adapter offers no way to replace it. Clicks
 * go to an OnItemClickListener with the tapped view and its layout position, so the listener has
 * to look up the category itself.
 */
package app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.model.services.CategoryModel
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ShebaCategoryAdapter(
    mContext: Context,
    private val items: List<CategoryModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val placeholderOptions = RequestOptions().placeholder(R.drawable.ad_placeholder_220)
        .error(R.drawable.ad_placeholder_220)

    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder =
        ShebaCategoryViewHolder(LayoutInflater.from(p0.context).inflate(R.layout.item_view_sheba_category, p0, false))

    override fun getItemCount(): Int = items.size

    /**
     * p0 is the holder and p1 the position; a holder of any other type is left unbound.
     */
    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int) {
        val viewHolder = p0 as? ShebaCategoryViewHolder ?: return
        val category = items[p1]

        val imageUrl = category.icon

        with(viewHolder.icon) {
            Glide.with(context)
                .load(imageUrl)
                .apply(placeholderOptions)
                .into(viewHolder.icon)

            viewHolder.name.text = category.name
        }
    }

    inner class ShebaCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val parent: ConstraintLayout = itemView.findViewById(R.id.item_view_sheba_category_parent)
        val icon: ImageView = itemView.findViewById(R.id.item_view_sheba_category_icon)
        val name: TextView = itemView.findViewById(R.id.item_view_sheba_category_name)
        init {
            // Uses layoutPosition, the position as currently drawn, and calls the listener only
            // when one has been set.
            itemView.setOnClickListener { v: View ->
                val pos = layoutPosition
                if (listener != null) {
                    listener?.onItemClick(v, pos)
                }
            }


        }
    }

    /**
     * Declared as a fun interface so that Kotlin callers can assign a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClick(v: View, pos: Int)
    }
}
