package app.feed.viewmodel

import com.belrirex.app.android.feed_management.FeedFragment

/**
 *
 * This class is used to update the feed comment count
 *
 * */

class FeedCommentCountListener(val feedFragment: FeedFragment) :
    FeedCommentsFragment.CommentCountListener
{
    // adapterPosition must still be a valid index into feedAdapter.items, or this throws. Only
    // that one row is redrawn.
    override fun onCommentCountChanged(commentsCount: Int, adapterPosition: Int)
    {
        feedFragment.feedAdapter.items[adapterPosition].setCommentsCount(commentsCount)
        feedFragment.feedAdapter.notifyItemRangeChanged(adapterPosition, 1)
    }
}
