/*
 * Lists video categories as circular icons with titles, and highlights the row whose index equals
 * selectedPosition. The adapter never changes selectedPosition itself. A caller handling
 * onItemClick sets it and must notify the adapter so the affected rows rebind. updateList copies
 * the new list and redraws every row.
 */
package app.home.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.remote.model.videocategory.VideoCategory
import app.ui.binding.ItemViewVideoCategoryBinding
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class VideoCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<VideoCategory>()

    fun updateList(list: List<VideoCategory>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
    var onItemClick: ((VideoCategory, Int) -> Unit)? = null
    /**
     * circleCrop crops loaded images to a circle; the placeholder and the error image use the same
     * drawable.
     */
    private val placeholderOptions = RequestOptions()
        .placeholder(R.drawable.ad_placeholder_220)
        .error(R.drawable.ad_placeholder_220)
        .circleCrop()
    /**
     * -1 matches no position, so no row is highlighted until a caller sets it.
     */
    var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        VideoCategoryViewHolder(ItemViewVideoCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as? VideoCategoryViewHolder ?: return
        val item = items[position]

        with(viewHolder.binding) {
            title.text = item.categoryBng
            Glide.with(icon)
                .load(item.icon)
                .apply(placeholderOptions)
                .into(icon)

           // Both branches set the background, the color and the typeface, because a recycled
           // holder keeps the styling of whatever row it showed last.
           if (selectedPosition == position) {
               icon.background = icon.context.getDrawable(R.drawable.bg_video_category_selected)
               title.setTextColor(ContextCompat.getColor(icon.context, R.color.aDheaderColor))
               // Passing the current typeface keeps its family and only adds bold.
               title.setTypeface(title.typeface, Typeface.BOLD)
           } else {
               title.setTextColor(ContextCompat.getColor(icon.context, R.color.colorText))
               // A null typeface with NORMAL falls back to the default family.
               title.setTypeface(null, Typeface.NORMAL)
               icon.background = null

           }
        }
    }

    inner class VideoCategoryViewHolder(val binding: ItemViewVideoCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(items[adapterPosition], adapterPosition)
                }
            }
        }
    }
}
