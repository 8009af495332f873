package app.channel.feed

import android.view.View
import androidx.lifecycle.Observer
import app.data.PagingModel
import app.feed.model.FeedBlogBanner
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity

class PostsObserver(val activity: ChannelHostActivity) : Observer<Any> {
    override fun onChanged(it: Any) {
        val data = it as PagingModel
        activity.isLoading = false
        if (data.isInitLoad) {
            activity.videoAdapter.initLoad(data.dataList as List<FeedBlogBanner>)
            if ((data.dataList as List<FeedBlogBanner>).isEmpty()) {
                activity.binding.emptyView.visibility = View.VISIBLE
            } else {
                activity.binding.emptyView.visibility = View.GONE
                activity.binding.videoList.post(ScrollRunnable(this))
            }
        } else {
            activity.videoAdapter.pagingLoad(data.dataList as List<FeedBlogBanner>)
        }
    }
}
