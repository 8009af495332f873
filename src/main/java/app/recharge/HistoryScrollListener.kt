/*
 * Requests the next page for BalanceHistoryFragment when its list is scrolled near the end of the
 * loaded rows, reading and updating the fragment's public paging fields.
 */
package app.recharge

import androidx.recyclerview.widget.RecyclerView

class HistoryScrollListener(private val fragment: BalanceHistoryFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.lastVisiblePosition = fragment.layoutManager.findLastVisibleItemPosition()
        fragment.totalCount.toString()
        // Load the next page once the list is scrolled near its end
        if (fragment.totalCount > fragment.loadedCount
            && fragment.lastVisiblePosition >= fragment.loadedCount - 2
            && !fragment.isLoading
        ) {
            // isLoading is set before the request so further scroll events don't fire duplicate
            // loads. For example, with totalCount 45, loadedCount 20 and the last visible item at
            // 18, this requests offset 21.
            fragment.isLoading = true
            fragment.loadHistory(fragment.loadedCount + 1, 20, fragment.status)
        }
    }
}
