/*
 * For each non-empty list it receives, wraps the items in one VideoShoppingFeed marked as video
 * shopping and inserts it into the fragment's listOfNewCate. It then notifies productAdapter of
 * that one position. An empty list changes nothing.
 */
package app.category.selection

import androidx.lifecycle.Observer
import app.remote.model.VideoItem
import app.shopping.feed.VideoShoppingFeed
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment

class VideoShoppingObserver(private val fragment: NewCategoryWiseFragment) : Observer<List<*>> {
    override fun onChanged(list: List<*>) {
        if (list.isNotEmpty()) {
            var size = fragment.listOfNewCate.size
            val feed = VideoShoppingFeed()
            feed.isVideoShopping = true
            feed.videoList = list as MutableList<VideoItem>
            // Insert at index 21, or before the last incomplete row of three in shorter lists
            if (size < 21) {
                // Example: size 5 gives mod 2, so the feed lands at 3 and the two items of the
                // unfinished row follow it; size 6 gives mod 0, so the feed is appended at 6.
                val mod = size % 3
                if (mod == 0) {
                    fragment.listOfNewCate.add(size, feed)
                    fragment.productAdapter!!.setGridLayout()
                    fragment.productAdapter!!.notifyItemInserted(size)
                } else {
                    val calcPos = size - mod
                    fragment.listOfNewCate.add(calcPos, feed)
                    fragment.productAdapter!!.setGridLayout()
                    fragment.productAdapter!!.notifyItemInserted(calcPos)
                }
            } else {
                // From 21 items up the feed always sits at index 21, and setGridLayout is not
                // called on this path.
                fragment.listOfNewCate.add(21, feed)
                fragment.productAdapter!!.notifyItemInserted(21)
            }
        }
    }
}
