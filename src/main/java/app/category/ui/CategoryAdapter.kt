/*
 * Shows a list of sub-categories as rows with an icon and a name, and reports row clicks to an
 * optional listener. onCreateViewHolder inflates one row layout for each holder. onBindViewHolder
 * fills that row from the model at the bound position. The holder's click handler passes the
 * tapped view and the row's current position to onItemClickListener.
 */
package app.category.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.services.SubCategoryModel
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CategoryAdapter(
    mContext: Context,
    private val categories: List<SubCategoryModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is read when a click happens, not when a row is bound, so it can be set or replaced
     * after rows exist; while it is null, clicks do nothing.
     */
    var onItemClickListener: OnCategoryClickListener? = null

    interface OnCategoryClickListener {
        fun onItemClick(p0: View, p1: Int)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, p1: Int) {
        val subCategoryModel = categories[p1]
        // onCreateViewHolder only ever returns CategoryViewHolder, so this branch runs for every
        // row.
        when (p0) {
            is CategoryViewHolder -> {
                p0.apply {
                    // Glide shows the placeholder drawable until the icon arrives, so a recycled
                    // row does not briefly show the previous row's image.
                    Glide.with(icon.context)
                        .load(subCategoryModel.icon)
                        .apply(RequestOptions().placeholder(R.drawable.ad_placeholder_220))
                        .into(icon)

                    name.text = subCategoryModel.name

                }
            }
        }

    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(
            LayoutInflater.from(p0.context).inflate(
                R.layout.item_view_sheba_sub_category,
                p0,
                false
            )
        )
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.item_view_sheba_category_icon)
        val name: TextView = itemView.findViewById(R.id.item_view_sheba_category_name)


        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (onItemClickListener != null) {
                        // adapterPosition is looked up at click time, so it gives the row's
                        // position at that moment rather than the position it was bound at.
                        onItemClickListener!!.onItemClick(p0!!, adapterPosition)
                    }
                }
            })
        }
    }
}
