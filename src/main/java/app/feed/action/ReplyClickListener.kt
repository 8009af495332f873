/*
 * Click handler that passes its feed item and position to the adapter's commentCallback when one
 * is set.
 */
package app.feed.action

import android.view.View
import app.feed.model.FeedVideoShoppingModel

class ReplyClickListener(
    private val owner: FeedAdapter,
    private val item: FeedVideoShoppingModel,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.commentCallback?.invoke(item, position)
    }
}
