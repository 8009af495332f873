/*
 * Shows video items as cards with a title and a cover. Whenever there are at least two items, the
 * last position becomes a fixed-width "more" card instead. Video cards report taps through
 * onItemClick, and the more card reports them through onMoreClick; both pass the item at that
 * position. The adapter has no update method, so callers fill items directly and must notify it
 * themselves.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.remote.model.VideoItem
import app.ui.binding.ItemViewMoreBinding
import app.ui.binding.ItemViewVideoShoppingBinding
import app.util.dpToPx
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class VideoShoppingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_VIDEO_ITEM = 0
        const val TYPE_MORE_ITEM = 1
    }

    val items = mutableListOf<VideoItem>()

    var onItemClick: ((VideoItem, Int) -> Unit)? = null
    var onMoreClick: ((VideoItem, Int) -> Unit)? = null

    private val placeholderOptions = RequestOptions().placeholder(R.drawable.ad_placeholder_220)
        .error(R.drawable.ad_placeholder_220)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_MORE_ITEM -> MoreViewHolder(
                ItemViewMoreBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_view_more, parent, false)
                ).also {
                    // Replaces the inflated layout params with a width of 120 dp, converted to
                    // pixels, and the full height of the parent.
                    val lp = ConstraintLayout.LayoutParams(dpToPx(parent.context, 120f), ViewGroup.LayoutParams.MATCH_PARENT)
                    it.root.layoutParams = lp
                }
            )
            else -> VideoShoppingViewHolder(
                ItemViewVideoShoppingBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_view_video_shopping, parent, false)
                )
            )
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * With 5 items, positions 0 to 3 are video cards and position 4 is the more card. A single
     * item stays a video card.
     */
    override fun getItemViewType(position: Int): Int {
        val lastIndex = items.lastIndex
        return if (position == lastIndex && items.size > 1) TYPE_MORE_ITEM else TYPE_VIDEO_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // More holders are not bound, so when the more card takes the last position, that item's
        // title and cover are not shown.
        val viewHolder = holder as? VideoShoppingViewHolder ?: return

        val item = items[position]

        with(viewHolder.binding) {
            title.text = item.videoTitle

            // Load cover photo with Glide and placeholder options
            Glide.with(thumbnail)
                .load(item.coverPhoto)
                .apply(placeholderOptions)
                .into(thumbnail)
        }
    }

    inner class VideoShoppingViewHolder(val binding: ItemViewVideoShoppingBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClick?.invoke(items[adapterPosition], adapterPosition)
                }
            }
        }
    }

    inner class MoreViewHolder(val binding: ItemViewMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Passes the last item of the list, since only the last position uses this
                    // holder.
                    onMoreClick?.invoke(items[adapterPosition], adapterPosition)
                }
            }
        }
    }
}
