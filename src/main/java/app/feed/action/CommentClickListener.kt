/*
 * Click handler for a feed item's comments control: when the adapter's itemActionCallback is set,
 * it receives the item's catalogId, the item, its position and viewType, and a "comments" click is
 * then logged.
 */
package app.feed.action

import android.view.View
import app.analytics.AnalyticsTracker
import app.feed.model.FeedVideoShoppingModel

class CommentClickListener(
    private val fragment: FeedAdapter,
    private val item: FeedVideoShoppingModel,
    private val position: Int,
    private val viewType: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (fragment.itemActionCallback != null) {
            val catalogId = item.catalogId
            fragment.itemActionCallback?.invoke(catalogId, item, position, viewType)
            AnalyticsTracker.trackFeedClick(
                fragment.context,
                "comments",
                catalogId,
                item.videoTitle
            )
        }
    }
}
