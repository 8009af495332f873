/*
 * Shows a row of video categories, each an icon and a title, and keeps track of one selected row.
 * For every row, onBindViewHolder loads the icon through Glide with round cropping. The selected
 * row gets a highlight background and a bold, colored title, and every other row is reset to the
 * default color, normal type and no background. Tapping a row passes the category and its position
 * to categoryClickListener, then stores that position and redraws every row, so the highlight
 * moves to the tapped row. Outside code can also set selectedPosition and then call a notify
 * method to move the highlight.
 */
package app.video.shopping.catalog.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.video.category.VideoCategory
import app.ui.binding.ItemViewVideoCategoryBinding
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class CatalogProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter does not watch this list, so code that changes it has to call a notify method
     * afterwards.
     */
    val categories = mutableListOf<VideoCategory>()

    var categoryClickListener: ((VideoCategory, Int) -> Unit)? = null
    /**
     * -1 means no row is selected, because no bound position ever equals -1.
     */
    var selectedPosition = -1

    /**
     * The same drawable is shown while the icon loads and when loading fails.
     */
    private val requestOptions = RequestOptions().placeholder(R.drawable.ad_placeholder_220)
        .error(R.drawable.ad_placeholder_220)
        .circleCrop()

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(
            ItemViewVideoCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates CategoryViewHolder, so this guard only skips holder
        // types that never occur here.
        if (holder !is CategoryViewHolder) return

        val category = categories[position]

        with(holder.binding) {
            title.text = category.categoryBng
            Glide.with(holder.binding.icon)
                    .load(category.icon)
                    .apply(requestOptions)
                    .into(holder.binding.icon)

            // Both branches set the background, the text color and the typeface, because recycled
            // holders would otherwise keep the style of a row they showed earlier.
            if (selectedPosition == position) {
                holder.binding.icon.background =
                    holder.binding.icon.context.getDrawable(R.drawable.bg_video_category_selected)
                holder.binding.title.setTextColor(
                    ContextCompat.getColor(holder.binding.icon.context, R.color.aDheaderColor)
                )
                holder.binding.title.setTypeface(holder.binding.title.typeface, Typeface.BOLD)
            } else {
                holder.binding.title.setTextColor(
                    ContextCompat.getColor(holder.binding.icon.context, R.color.colorText)
                )

                holder.binding.title.setTypeface(null, Typeface.NORMAL)

                holder.binding.icon.background = null
            }
        }
    }

    inner class CategoryViewHolder(val binding: ItemViewVideoCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is -1 while the holder is not bound to a position, and a tap
                // then does nothing.
                if (adapterPosition != -1) {
                    // The listener runs before selectedPosition changes, so inside it the adapter
                    // still reports the old selection.
                    categoryClickListener?.invoke(categories[adapterPosition], adapterPosition)
                    selectedPosition = adapterPosition
                     // A full redraw removes the old highlight and draws the new one in a single
                     // pass.
                     notifyDataSetChanged()
                }
            }
        }
    }
}
