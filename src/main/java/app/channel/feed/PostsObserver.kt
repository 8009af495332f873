/*
 * Applies a page of videos to the host's videoAdapter after clearing isLoading. An initial load
 * replaces the list and toggles the empty view, and later pages are appended.
 */
package app.channel.feed

import android.view.View
import androidx.lifecycle.Observer
import app.data.PagingModel
import app.remote.model.VideoItem
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity

class PostsObserver(val activity: ChannelHostActivity) : Observer<Any> {
    override fun onChanged(it: Any) {
        val data = it as PagingModel
        activity.isLoading = false
        if (data.isInitLoad) {
            activity.videoAdapter.setItems(data.dataList as List<VideoItem>)
            if ((data.dataList as List<VideoItem>).isEmpty()) {
                activity.binding.emptyView.visibility = View.VISIBLE
            } else {
                activity.binding.emptyView.visibility = View.GONE
                // Posted to the list so that playback starts after the list has handled the new
                // items.
                activity.binding.videoList.post(ScrollRunnable(this))
            }
        } else {
            activity.videoAdapter.appendItems(data.dataList as List<VideoItem>)
        }
    }
}
