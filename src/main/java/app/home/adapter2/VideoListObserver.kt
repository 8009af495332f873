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
            fragment.getHomeItems().get(fragment.getVideoIndex()).setFailed(true)
            fragment.getHomeItems().removeAt(fragment.getVideoIndex())
            HomeNewFragment.getHomePageAdapter(fragment).notifyItemRemoved(fragment.getVideoIndex())
        } else {
            fragment.getHomeItems().get(fragment.getVideoIndex()).setLoading(false)
            if (fragment.getHomeItems().get(fragment.getVideoIndex()).getVideolist() != null) {
                fragment.getHomeItems().get(fragment.getVideoIndex()).getVideolist()?.addAll(data as Collection<Nothing>)
            }
            HomeNewFragment.getHomePageAdapter(fragment).notifyItemChanged(fragment.getVideoIndex())
        }
    }
}
