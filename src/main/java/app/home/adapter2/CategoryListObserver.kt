/*
 * Observes the video category list and updates the matching home row: an empty result removes that
 * row, otherwise the items are appended to the row's list and the row is redrawn.
 */
package app.home.adapter2

import androidx.lifecycle.Observer
import com.belrirex.app.android.home.page_home.HomeNewFragment

class CategoryListObserver<T>(
    private val fragment: HomeNewFragment
) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val items = o as List<*>?
        if (items!!.isEmpty()) {
            // On an empty result the row is flagged failed, dropped from the home items, and the
            // adapter is told it was removed.
            fragment.getHomeItems().get(fragment.getVideoCategoryIndex()).isFailed = true
            fragment.getHomeItems().removeAt(fragment.getVideoCategoryIndex())
            HomeNewFragment.getHomePageAdapter(fragment).notifyItemRemoved(fragment.getVideoCategoryIndex())
        } else {
            // Loading is cleared before the redraw, and items are appended only when the row
            // already holds a list; the row is redrawn in both cases.
            fragment.getHomeItems().get(fragment.getVideoCategoryIndex()).isLoading = false
            if (fragment.getHomeItems().get(fragment.getVideoCategoryIndex()).videoCategoryList != null) {
                fragment.getHomeItems().get(fragment.getVideoCategoryIndex()).videoCategoryList
                    ?.addAll(
                        items as Collection<Nothing>)
            }
            HomeNewFragment.getHomePageAdapter(fragment).notifyItemChanged(fragment.getVideoCategoryIndex())
        }

    }
}
