package app.category.selection

import androidx.lifecycle.Observer
import app.shopping.feed.VideoShoppingFeed
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment

class VideoShoppingObserver<T>(private val fragment: NewCategoryWiseFragment) : Observer<List<*>> {
    override fun onChanged(list: List<*>) {
        if (list.isNotEmpty()) {
            var size = fragment.mNewCategoryWiseProductList.size
            val feed = VideoShoppingFeed()
            feed.isVideoShopping = true
            feed.videoList = list as MutableList<VideoShoppingItem>
            // Insert at index 21, or before the last incomplete row of three in shorter lists
            if (size < 21) {
                val mod = size % 3
                if (mod == 0) {
                    fragment.mNewCategoryWiseProductList.add(size, feed)
                    fragment.productAdapter!!.setGridLayout()
                    fragment.productAdapter!!.notifyItemInserted(size)
                } else {
                    val calcPos = size - mod
                    fragment.mNewCategoryWiseProductList.add(calcPos, feed)
                    fragment.productAdapter!!.setGridLayout()
                    fragment.productAdapter!!.notifyItemInserted(calcPos)
                }
            } else {
                fragment.mNewCategoryWiseProductList.add(21, feed)
                fragment.productAdapter!!.notifyItemInserted(21)
            }
        }
    }
}
