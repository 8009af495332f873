/*
 * Binds micro-blog posts into RecyclerView cards and forwards card taps to the host through four
 * nullable callbacks, each given the item and its adapter position. The host fills and edits items
 * directly and calls the notify methods itself. Both onBindViewHolder and the click handlers read
 * items by position. A like is toggled locally before onLikeChanged fires, so the host receives
 * the already-updated count. Long descriptions are truncated and get a tap-to-expand listener.
 */
package app.channel.feed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPrefs
import app.analytics.PriceFormatter
import app.data.RetrofitSingleton
import app.feed.model.FeedBlogBanner
import app.ui.binding.ItemViewFeedMicroBlogBinding
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Adapter for the micro-blog posts shown on the channel host screen.
 */
class FeedAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The host clears, appends or edits entries here and then notifies, so positions in this list
     * must match the rows shown.
     */
    val items: MutableList<FeedBlogBanner> = ArrayList()
    var onCommentClick: ((FeedBlogBanner, Int) -> Unit)? = null
    var onLikeChanged: ((FeedBlogBanner, Int) -> Unit)? = null
    var onItemClick: ((FeedBlogBanner, Int) -> Unit)? = null
    var onMoreClick: ((FeedBlogBanner, Int) -> Unit)? = null
    /**
     * Read on every like tap to decide whether the toggle is allowed.
     */
    val sessionManager = AppPrefs(context)

    /** Glide options for the profile and banner images. */
    val profileOptions = RequestOptions().placeholder(R.drawable.ic_merchant_vec).error(R.drawable.ic_merchant_vec).centerCrop()
    /**
     * Banner images get no crop option, unlike profileOptions, so they keep the view's default
     * scaling.
     */
    val bannerOptions = RequestOptions().placeholder(R.drawable.ad_placeholder_220).error(R.drawable.ad_placeholder_220)

    /**
     * Listeners are set once per holder, so each handler looks up the current item through
     * adapterPosition at tap time instead of capturing the item that was bound.
     */
    inner class FeedViewHolder(val binding: ItemViewFeedMicroBlogBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.actionLayout.commentsIcon.setOnClickListener {
                // -1 means the holder is not tied to an adapter position at the moment, and the
                // tap is ignored.
                if (adapterPosition != -1) {
                    val item = items[adapterPosition]
                    onItemClick?.invoke(item, adapterPosition)
                }
            }
            binding.actionLayout.likeIcon.setOnClickListener {
                if (adapterPosition != -1) {
                    if (sessionManager.isLoggedIn) {
                        val item = items[adapterPosition]
                        /* Optimistic UI toggle; the host is notified through
                           the onLikeChanged callback. */
                        if (item.isLike == 0) {
                            // Example: an item with totalLike 7 and isLike 0 becomes 8 and 1; a
                            // second tap restores 7 and 0.
                            item.isLike = 1
                            item.totalLike = item.totalLike + 1
                            binding.actionLayout.likeIcon.setImageResource(R.drawable.svg_feed_liked)
                        } else {
                            item.isLike = 0
                            item.totalLike = item.totalLike - 1
                            binding.actionLayout.likeIcon.setImageResource(R.drawable.svg_feed_like)
                        }
                        binding.actionLayout.likeCount.text = PriceFormatter.format(item.totalLike, true)
                        onLikeChanged?.invoke(item, adapterPosition)
                        // Rebinds the row so every view reflects the changed item.
                        notifyItemChanged(adapterPosition)
                    } else {
                        // A logged-out user gets a toast, and the item stays unchanged.
                        RetrofitSingleton.showToast(context, "পোস্টে লাইক দিতে লগইন করুন")
                    }
                }
            }
            binding.actionLayout.shareIcon.setOnClickListener {
                if (adapterPosition != -1) {
                    val item = items[adapterPosition]
                    onCommentClick?.invoke(item, adapterPosition)
                }
            }
            binding.moreKnowBtn.setOnClickListener {
                if (adapterPosition != -1) {
                    val item = items[adapterPosition]
                    onMoreClick?.invoke(item, adapterPosition)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeedViewHolder) {
            val item = items[position]
            holder.binding.shopName.text = item.customerName
            holder.binding.timeStamp.text = item.timeSpan
            // A null blog text becomes an empty string before HTML parsing.
            holder.binding.infoTV.text = HtmlCompat.fromHtml(item.blogText ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
            holder.binding.title.text = item.title

            Glide.with(holder.binding.profileIV).load(item.profileImage).apply(profileOptions).into(holder.binding.profileIV)
            Glide.with(holder.binding.bannerPic).load(item.bannerImage).apply(bannerOptions).into(holder.binding.bannerPic)

            holder.binding.actionLayout.commentsCount.text = PriceFormatter.format(item.totalAnswerCount)
            holder.binding.actionLayout.likeCount.text = PriceFormatter.format(item.totalLike)

            // The icon follows isLike, the same state the like handler sets.
            if (item.isLike == 0) {
                holder.binding.actionLayout.likeIcon.setImageResource(R.drawable.svg_feed_like)
            } else {
                holder.binding.actionLayout.likeIcon.setImageResource(R.drawable.svg_feed_liked)
            }

            // Example: a 150-character description shows its first 101 characters plus a coloured
            // marker, and tapping switches between that and the full text. A description of 100
            // characters or fewer is shown whole.
            if (item.shortDescription.length > 100) {
                val beginning = item.shortDescription.substring(0, 101)
                val shortText = "$beginning <font color='#29B6F6'>...বিস্তারিত</font>"
                val longText = item.shortDescription
                holder.binding.detailsTV.setText(HtmlCompat.fromHtml(shortText, HtmlCompat.FROM_HTML_MODE_LEGACY), TextView.BufferType.SPANNABLE)
                holder.binding.detailsTV.setOnClickListener(ReadMoreListener(holder.binding, longText, shortText))
            } else {
                val description = item.shortDescription
                holder.binding.detailsTV.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }

            // The more button is shown only when the post has a non-empty action URL.
            if (item.actionUrl.isNullOrEmpty()) {
                holder.binding.moreKnowBtn.visibility = View.GONE
            } else {
                holder.binding.moreKnowBtn.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_feed_micro_blog, parent, false)
        val binding = ItemViewFeedMicroBlogBinding.bind(view)
        return FeedViewHolder(binding)
    }
}
