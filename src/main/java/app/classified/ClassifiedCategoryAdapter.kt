/*
 * Shows classified categories in a RecyclerView, binding each one's title and a Glide-loaded
 * image, and passes row taps to an optional listener. Each holder registers its click handler once
 * in init and reads the listener and adapterPosition only when tapped. A listener set after the
 * holders exist is still used, and when no listener is set a tap does nothing.
 */
package app.classified

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import classified.ClassifiedCategory2
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ClassifiedCategoryAdapter(mContext: Context, dataList: List<ClassifiedCategory2>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var categories: List<ClassifiedCategory2> = dataList
    /**
     * Built once and reused on every bind; the placeholder drawable is shown while Glide loads the
     * category image.
     */
    private val glideOptions = RequestOptions().placeholder(R.drawable.ad_placeholder_220)
    var listener: OnCategoryClickListener? = null

    override fun getItemCount(): Int = categories.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always returns a CategoryViewHolder, so this check only narrows the
        // type for the field access below.
        if (holder is CategoryViewHolder) {
            val category = categories[position]
            holder.name.text = category.bngTitle
            Glide.with(holder.image.context).load(category.imageURL).apply(glideOptions).into(holder.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_view_classified_category, parent, false)
        )
    }

    interface OnCategoryClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val layout = view.findViewById<ConstraintLayout>(R.id.item_view_classified_category_layout)
        val image: ImageView = itemView.findViewById(R.id.item_view_classified_category_image)
        val name: TextView = itemView.findViewById(R.id.item_view_classified_category_name)

        init {
            // adapterPosition is read at tap time, so it reflects the row's current place and can
            // be RecyclerView.NO_POSITION (-1) while the item is being removed.
            view.setOnClickListener { v: View ->
                listener?.onItemClick(v, adapterPosition)
            }
        }
    }
}
