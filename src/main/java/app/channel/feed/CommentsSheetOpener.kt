/*
 * Opens the comments sheet for a feed item. It packs the item's blog id, answer count, author
 * name, title, profile image and adapter position into a Bundle and passes it to
 * FeedCommentsFragment.newInstance. It then shows the sheet through the activity's fragment
 * manager and attaches a CommentCountListener bound to the activity.
 */
package app.channel.feed

import androidx.core.os.bundleOf
import app.feed.model.FeedBlogBanner
import app.feed.viewmodel.FeedCommentsFragment
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity

internal class CommentsSheetOpener(
    private val activity: ChannelHostActivity
) : (FeedBlogBanner, Int) -> Unit {
    override fun invoke(model: FeedBlogBanner, position: Int) {
        // blogType is fixed at 0 for every item opened through this class.
        val blogType = 0
        val blogId = model.blogId
        val commentsCount = model.totalAnswerCount
        val adapterPosition = position
        val shopName = model.customerName
        val title = model.title
        val profileImage = model.profileImage

        val bundle = bundleOf(
            "blogType" to blogType,
            "blogId" to blogId,
            "commentsCount" to commentsCount,
            "adapterPosition" to adapterPosition,
            "shopName" to shopName,
            "title" to title,
            "profileImage" to profileImage
        )

        val tag = FeedCommentsFragment.TAG
        val dialog = FeedCommentsFragment.newInstance(bundle)
        dialog.show(activity.supportFragmentManager, tag)
        // The listener is set on the same dialog instance after show() has been called.
        dialog.setCommentCountListener(CommentCountListener(activity))
    }
}
