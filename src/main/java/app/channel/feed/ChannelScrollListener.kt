/*
 * Drives paging for the channel screen. On each downward scroll it works out the last visible
 * adapter position, from either a staggered grid or a linear layout manager, and compares it with
 * the total item count. When that position comes within the activity's loadMoreThreshold of the
 * end, it asks the view model for the next page of whichever tab is selected. The activity's
 * isLoadingMore flag is shared state: this listener sets it before fetching, so later scroll
 * events skip the request while the flag stays set.
 */
package app.channel.feed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belrirex.app.android.ui.channel_host.ChannelHostActivity
import timber.log.Timber

internal class ChannelScrollListener(
    private val activity: ChannelHostActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls (positive dy) can approach the end of the list, so upward and
        // purely horizontal movement is ignored.
        if (dy > 0) {
            // A missing layout manager counts as zero items.
            val totalItemCount = recyclerView.layoutManager?.itemCount ?: 0
            var lastVisibleItemPosition = 0
            if (recyclerView.layoutManager is StaggeredGridLayoutManager) {
                val staggeredGridLayoutManager =
                    recyclerView.layoutManager as StaggeredGridLayoutManager
                val lastVisibleItemPositions =
                    staggeredGridLayoutManager.findLastVisibleItemPositions(null)
                // findLastVisibleItemPositions returns one entry per span, and an entry is -1 when
                // its span shows nothing. The largest entry is the furthest position on screen.
                if (lastVisibleItemPositions.max() != -1) {
                    lastVisibleItemPosition =
                        lastVisibleItemPositions.max()
                } else if (lastVisibleItemPositions.min() != -1) {
                    lastVisibleItemPosition =
                        lastVisibleItemPositions.min()
                }
            } else if (recyclerView.layoutManager is LinearLayoutManager) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            }
            Timber.d(
                "onScrolled: \nItemCount: $totalItemCount  <= lastVisible: $lastVisibleItemPosition ${!activity.isLoadingMore}"
            )

            // Check if we need to load more items
            if (!activity.isLoadingMore && totalItemCount <= lastVisibleItemPosition + activity.loadMoreThreshold) {
                // Example: with 20 items, last visible position 17 and a threshold of 3, 20 <= 20
                // holds, so the flag is set and the next page is requested.
                activity.isLoadingMore = true
                if (activity.selectedTab == 0)
                    // The current item count is passed as the offset where the next page starts.
                    // Tab 0 pages videos and tab 1 pages blocks.
                    activity.viewModel().fetchVideoList(totalItemCount, activity.channelId)
                else if (activity.selectedTab == 1)
                    activity.viewModel().fetchBlockList(totalItemCount, activity.channelId)
            }
        }
    }
}
