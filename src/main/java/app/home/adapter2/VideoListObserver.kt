/*
 * Observes the video list for the home video row: an empty list removes the row, otherwise the new
 * videos are appended and the row is redrawn.
 */
package app.home.adapter2

import androidx.lifecycle.Observer
import com.belrirex.app.android.home.page_home.HomeNewFragment

class VideoListObserver<T>(
    private val fragment: HomeNewFragment
) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        val data = o as List<*>
        if (data.isEmpty()) {
            fragment.getHomeItems().get(fragment.getVideoIndex()).isFailed = true
            fragment.getHomeItems().removeAt(fragment.getVideoIndex())
            HomeNewFragment.getHomePageAdapter(fragment).notifyItemRemoved(fragment.getVideoIndex())
        } else {
            // Loading is cleared before the redraw; if the row has no videolist, the data is
            // dropped but the row is still redrawn.
            fragment.getHomeItems().get(fragment.getVideoIndex()).isLoading = false
            if (fragment.getHomeItems().get(fragment.getVideoIndex()).videolist != null) {
                fragment.getHomeItems().get(fragment.getVideoIndex()).videolist?.addAll(data as Collection<Nothing>)
            }
            HomeNewFragment.getHomePageAdapter(fragment).notifyItemChanged(fragment.getVideoIndex())
        }
    }
}
