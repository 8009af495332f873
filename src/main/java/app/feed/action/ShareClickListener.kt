/*
 * Click handler for sharing a feed item: when the adapter has a shareCallback, it is called with
 * the item and position, and a "share" click is then logged with the item's catalogId and
 * videoTitle.
 */
package app.feed.action

import android.view.View
import app.analytics.AnalyticsTracker
import app.feed.model.FeedVideoShoppingModel

class ShareClickListener(
    private val fragment: FeedAdapter,
    private val item: FeedVideoShoppingModel,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.shareCallback?.let { callback ->
            callback.invoke(item, position)
            AnalyticsTracker.trackFeedClick(
                fragment.context,
                "share",
                item.catalogId,
                item.videoTitle
            )
        }
    }
}
