/*
 * Binds VideoItem entries into video-shopping rows: cover, play icon, title, view count, prices or
 * selling text, tag and channel logo. The items list backs both binding and the click callbacks;
 * setItems replaces it and appendItems extends it with a range insert. A tap on a row reports to
 * onItemClick, and a tap on the channel logo reports to onPlayClick, each with the item and its
 * adapter position. The showChannelLogo and showPauseIcon flags are read at bind time, so a change
 * shows on rows as they are next bound.
 */
package app.ui.shopping.player

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.ui.binding.ItemViewVideoShoppingPlayerBinding
import app.remote.model.VideoItem
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class VideoShoppingAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is public and mutable; changing it directly skips the notify calls that setItems
     * and appendItems make.
     */
    val items = ArrayList<VideoItem>()
    var onItemClick: ((VideoItem, Int) -> Unit)? = null
    var onPlayClick: ((VideoItem, Int) -> Unit)? = null
    private val smallPlaceholderOptions = RequestOptions().placeholder(R.drawable.ic_video_placeholder_small).error(R.drawable.ic_video_placeholder_small)
    private val placeholderOptions = RequestOptions().placeholder(R.drawable.ic_video_placeholder).error(R.drawable.ic_video_placeholder)
    private val circleCropOptions =
        RequestOptions().placeholder(R.drawable.profile_image).error(R.drawable.profile_image).circleCrop()
    /**
     * Keeps the first holder bound at each position; later binds of that position with a recycled
     * holder do not replace it.
     */
    private val holderMap = HashMap<Int, VideoViewHolder>()
    var showChannelLogo = true
    var showPauseIcon = false

    companion object {
        enum class PayLoad { REFRESH_ITEM }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VideoViewHolder(ItemViewVideoShoppingPlayerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoViewHolder) {
            val item = items[position]
            val holderItem = holder.binding

            if (!holderMap.containsKey(position)) {
                holderMap[position] = holder
            }

            // Only a coverPhotoSize of exactly "S" gets the small placeholder; any other value,
            // null included, gets the regular one.
            val placeholder =
                if (item.coverPhotoSize == "S") smallPlaceholderOptions else placeholderOptions
            Glide.with(holderItem.videoCover).load(item.coverPhoto).transform(RoundedCorners(4)).apply(placeholder)
                .into(holderItem.videoCover)

            // A true showPauseIcon picks the filled play-circle drawable, otherwise the outline
            // one; Glide then loads the Drawable object itself.
            val playIcon =
                if (showPauseIcon) holderItem.playIcon.context.getDrawable(R.drawable.ic_play_circle_fill)
                else holderItem.playIcon.context.getDrawable(R.drawable.ic_play_circle)
            Glide.with(holderItem.playIcon).load(playIcon).into(holderItem.playIcon)

            holderItem.title.text = item.videoTitle

            // Counts of 1000 or more are divided by 1000 and suffixed with k, e.g. 2500 gives
            // formatDecimal(2.5f) followed by "k"; smaller counts print as they are.
            val view = item.totalView.run {
                if (this >= 1000) {
                    val view = this.toFloat() / 1000f
                    "${PriceFormatter.formatDecimal(view)}k"
                } else {
                    "$this"
                }
            }

            holderItem.viewCount.text = PriceFormatter.format(view)
            // With no selling text, the deal price is shown. Otherwise the HTML selling text
            // replaces both price fields.
            if (item.sellingText.isNullOrEmpty()) {
                holderItem.dealPrice.text = "৳ ${PriceFormatter.format(item.dealPrice, true)}"
                holderItem.dealPrice.visibility = View.VISIBLE
                // The struck-through regular price appears only when it exceeds the deal price,
                // e.g. 500 against 450; equal prices hide it.
                if (item.regularPrice > item.dealPrice) {
                    holderItem.regularPrice.text = "৳ ${PriceFormatter.format(item.regularPrice, true)}"
                    // The strike-through flag is ORed onto the existing paint flags, and nothing
                    // here clears it.
                    holderItem.regularPrice.paintFlags = holderItem.regularPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holderItem.regularPrice.setTextColor(ContextCompat.getColor(holderItem.regularPrice.context, R.color.colorText))
                    holderItem.regularPrice.visibility = View.VISIBLE
                } else {
                    holderItem.regularPrice.visibility = View.GONE
                }
                holderItem.dealSellText.visibility = View.GONE
            } else {
                // Flag 0 is the legacy HTML mode; the empty fallback only satisfies the nullable
                // type, since this branch runs on non-empty text.
                holderItem.dealSellText.text = HtmlCompat.fromHtml(item.sellingText ?: "", 0)
                holderItem.dealSellText.visibility = View.VISIBLE
                holderItem.dealPrice.visibility = View.GONE
                holderItem.regularPrice.visibility = View.GONE
            }


            if (item.sellingTag.isNullOrEmpty()) {
                holderItem.tag.visibility = View.GONE
            } else {
                holderItem.tag.text = item.sellingTag
                holderItem.tag.visibility = View.VISIBLE
            }

            // The logo is hidden when showChannelLogo is off or when homeFlag is 2; in every other
            // case it is loaded with a circle crop.
            if (showChannelLogo) {
                if (item.homeFlag == 2) {
                    holderItem.channelLogo.visibility = View.GONE
                } else {
                    holderItem.channelLogo.visibility = View.VISIBLE
                    Glide.with(holderItem.channelLogo).load(item.channelLogo).apply(circleCropOptions)
                        .into(holderItem.channelLogo)
                }
            } else {
                holderItem.channelLogo.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row, with no diffing.
     */
    fun setItems(list: List<VideoItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Inserts from the old size, e.g. 10 existing items plus 5 new ones notifies positions 10 to
     * 14.
     */
    fun appendItems(list: List<VideoItem>) {
        val size = items.size
        items.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    /**
     * The holder is inner so its click listeners can read the adapter's items and callbacks.
     */
    inner class VideoViewHolder(val binding: ItemViewVideoShoppingPlayerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) while a row is being removed or before
                // layout; the check keeps items from being indexed with it.
                if (adapterPosition != RecyclerView.NO_POSITION)
                    onItemClick?.invoke(items[adapterPosition], adapterPosition)
            }
            // A tap on the channel logo goes to onPlayClick, not onItemClick; a logo set to GONE
            // cannot receive taps.
            binding.channelLogo.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION)
                    onPlayClick?.invoke(items[adapterPosition], adapterPosition)
            }
        }
    }

}
