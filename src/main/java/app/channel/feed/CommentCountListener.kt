package app.channel.feed

import app.feed.viewmodel.FeedCommentsFragment
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity

/**
 * Comment-count bubble-up — when the comments fragment reports
 * `(commentCount, position)`, the count is written to the item at that
 * position and the card is refreshed.
 */
class CommentCountListener(private val activity: ChannelHostActivity) :
    FeedCommentsFragment.CommentCountListener {
    override fun onCommentCountChanged(commentCount: Int, position: Int) {
        val adapter = activity.blogAdapter
        val max = adapter.items.size - 1
        // Positions outside the current list are ignored. With an empty list, max is -1 and the
        // range is empty.
        if (position in 0..max) {
            adapter.items[position].totalAnswerCount = commentCount
            adapter.notifyItemRangeChanged(position, 1)
        }
    }
}
