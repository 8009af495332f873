/*
 * Applies a page of blog posts to the host's blogAdapter and clears the activity's isLoading flag.
 * An initial load replaces every item, redraws the whole list and shows the empty view only when
 * the page is empty. A later page is appended, and only the new range is announced.
 */
package app.channel.feed

import androidx.lifecycle.Observer
import app.data.PagingModel
import app.feed.model.FeedBlogBanner
import android.view.View
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity

class ListUpdateObserver(private val activity: ChannelHostActivity) : Observer<Any> {
    override fun onChanged(it: Any) {
        val data = it as PagingModel
        activity.isLoading = false
        if (data.isInitLoad) {
            val adapter = activity.blogAdapter
            val list = data.dataList as List<FeedBlogBanner>
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
            if ((data.dataList as List<FeedBlogBanner>).isEmpty()) {
                activity.binding.emptyView.visibility = View.VISIBLE
            } else {
                activity.binding.emptyView.visibility = View.GONE
            }
        } else {
            val adapter = activity.blogAdapter
            val list = data.dataList as List<FeedBlogBanner>
            // Example: with 20 existing items and 10 new ones, positions 20 to 29 are reported as
            // inserted.
            val size = adapter.items.size
            adapter.items.addAll(list)
            adapter.notifyItemRangeInserted(size, list.size)
        }
    }
}
