/*
 * RecyclerView adapter that shows each VideoItem from a public mutable list as an inflated preview
 * row with a cover image loaded through Glide, a title and a deal price with a currency sign in
 * front. Every holder it creates is a VideoViewHolder, and that holder's click handler looks up
 * the item at its current adapter position and passes both the item and the position to
 * itemClickListener. Callers change items directly and must notify the adapter themselves.
 */
package app.category.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.remote.model.VideoItem
import app.ui.binding.ItemViewVideoShoppingCategoryPreviewBinding
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Shows video shopping items with their cover photo, title and deal price.
 */
class VideoShoppingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount, onBindViewHolder and the click handler, so all three see
     * the same contents.
     */
    val items = mutableListOf<VideoItem>()
    var itemClickListener: ((VideoItem, Int) -> Unit)? = null

    /**
     * Built once and reused on every bind; the same drawable shows while the cover loads and when
     * it fails.
     */
    val requestOptions = RequestOptions()
        .placeholder(R.drawable.ad_placeholder_220)
        .error(R.drawable.ad_placeholder_220)

    override fun getItemCount() = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns VideoViewHolder, so this check always passes here.
        if (holder is VideoViewHolder) {
            val item = items[position]
            holder.binding.run {
                Glide.with(videoCover)
                    .load(item.coverPhoto)
                    .apply(requestOptions)
                    .into(videoCover)
                title.text = item.videoTitle
                price.text = "৳ " + PriceFormatter.format(item.dealPrice, true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val orderItemViewBinding = ItemViewVideoShoppingCategoryPreviewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return VideoViewHolder(orderItemViewBinding)
    }

    inner class VideoViewHolder(val binding: ItemViewVideoShoppingCategoryPreviewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // NO_POSITION appears when the row was removed or the data changed and layout has
                // not caught up yet; returning here keeps the index from being -1.
                if (adapterPosition == RecyclerView.NO_POSITION)
                    return@setOnClickListener

                itemClickListener?.invoke(items[adapterPosition], adapterPosition)
            }
        }
    }
}
