/*
 * Click handler that passes its feed item and position to the adapter's likeCallback, if one is
 * set.
 */
package app.feed.action

import android.view.View
import app.feed.model.FeedVideoShoppingModel

class ProfileClickListener(
    private val fragment: FeedAdapter,
    private val item: FeedVideoShoppingModel,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.likeCallback?.invoke(item, position)
    }
}
