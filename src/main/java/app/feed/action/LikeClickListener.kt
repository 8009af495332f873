/*
 * Toggles a feed item's like on click, keeping the item model, the FeedDataModel counter, and the
 * row's like icon and count in step. Both directions call the listener's onLikeChanged with the
 * catalogId and log a "likes" click. A user who is not logged in, or an adapter with no listener,
 * gets only a toast.
 */
package app.feed.action

import android.view.View
import app.analytics.AnalyticsTracker
import app.analytics.PriceFormatter
import app.data.RetrofitSingleton
import app.feed.model.FeedDataModel
import app.feed.model.FeedVideoShoppingModel
import app.ui.binding.ItemViewFeedViewShoppingBinding
import com.belrirex.app.android.R

class LikeClickListener(
    private val fragment: FeedAdapter,
    private val item: FeedVideoShoppingModel,
    private val counter: FeedDataModel,
    private val binding: ItemViewFeedViewShoppingBinding
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val catalogId = item.catalogId
        if (fragment.listener != null && fragment.userSession.isLoggedIn) {
            val notYetLiked = (item.isLike == 0)
            // counter.isLiked holds this row's own state: 1 after a like and -1 after an unlike,
            // while 0 leaves item.isLike to decide. So -1, or 0 with isLike 0, likes; for example,
            // 0 with isLike 1 unlikes.
            if (counter.isLiked < 0 || (notYetLiked && counter.isLiked == 0)) {
                item.isLike = 1
                binding.actionLayout.likeIcon.setImageResource(R.drawable.svg_feed_liked)
                item.totalLike = item.totalLike + 1
                counter.isLiked = 1
                counter.likeCount = item.totalLike
                binding.actionLayout.likeCount.setText(PriceFormatter.format(item.totalLike, true))
                fragment.listener!!.onLikeChanged(catalogId, 8)
                AnalyticsTracker.trackFeedClick(fragment.context, "likes", catalogId, item.videoTitle)
            } else {
                counter.isLiked = -1
                item.isLike = 0
                counter.likeCount = item.totalLike - 1
                binding.actionLayout.likeIcon.setImageResource(R.drawable.svg_feed_like)
                item.totalLike = item.totalLike - 1
                binding.actionLayout.likeCount.setText(PriceFormatter.format(item.totalLike, true))
                fragment.listener!!.onLikeChanged(catalogId, 8)
                AnalyticsTracker.trackFeedClick(fragment.context, "likes", catalogId, item.videoTitle)
            }
        } else {
            // No toast is shown when the adapter has no context.
            fragment.context?.let {
                RetrofitSingleton.showToast(it, "পোস্টে লাইক দিতে লগইন করুন")
            }
        }
    }
}
