/*
 * Shows categories as rows, each with a Glide-loaded icon and a name. The single row whose
 * position equals selectedPosition gets a white background. A tap reports the position to the
 * registered listener, then moves the highlight to that row and redraws every row. The list is
 * held by reference, so the owner fills or clears it in place and calls notifyDataSetChanged
 * itself.
 */
package app.category.ui

import android.content.Context
import android.graphics.Color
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

class ShebaCategoryAdapter (mContext : Context, private val dataList : MutableList<CategoryModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var itemClickListener: OnCategoryClickListener? = null
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * tap, and the owner may also set it directly.
     */
    var selectedPosition: Int = 0


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = dataList[position]
        if (holder is CategoryViewHolder) {
            // The placeholder drawable is shown in the icon view while the icon loads.
            Glide.with(holder.iconView.context).load(category.icon)
                .apply(RequestOptions().placeholder(R.drawable.ad_placeholder_220))
                .into(holder.iconView)

            holder.nameView.text = category.name
            // Both branches set the background on every bind because recycled views keep whatever
            // background they had before.
            if (selectedPosition == position) {
                holder.parentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
            } else {
                holder.parentLayout.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(LayoutInflater.from(p0.context).inflate(R.layout.item_view_sheba_category_item,p0, false))
    }

    fun setOnItemClickListener(listener: OnCategoryClickListener) {
        itemClickListener = listener
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentLayout: ConstraintLayout = itemView.findViewById(R.id.item_view_sheba_category_parent)
        val iconView: ImageView = itemView.findViewById(R.id.item_view_sheba_category_icon)
        val nameView: TextView = itemView.findViewById(R.id.item_view_sheba_category_name)

        init {
            // The listener runs before selectedPosition changes, so it still sees the previous
            // selection. The full refresh afterwards clears the old highlight and paints the new
            // one.
            itemView.setOnClickListener {
                var adapterPos = adapterPosition
                itemClickListener?.onItemClick(it, adapterPos)
                selectedPosition  = adapterPos
                notifyDataSetChanged()
            }
        }
    }

    interface OnCategoryClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
