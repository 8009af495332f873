/*
 * Requests the next older page of chat history while the user scrolls up near the top of the
 * RecyclerView. FetchMoreChatCallback handles the result and releases the lock.
 */
package app.chat2

import timber.log.Timber
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(private val fragment: ChatFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy < 0) {
            // Scrolling up
            val itemCount = recyclerView.layoutManager?.itemCount ?: 0
            // This cast throws if the list uses any other layout manager.
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val currentItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            Timber.d("onScrolled ${!fragment.hasPendingSend} $itemCount <= ${fragment.visibleThreshold + currentItemPosition}")

            // A fetch starts only when none is pending, a row among the first five is visible and
            // at least pageSize items are loaded, for example 20 or more with pageSize 20. The
            // flag is set first so that later scroll events do not repeat the query.
            if ((!fragment.hasPendingSend) && currentItemPosition < 5 && itemCount > (fragment.pageSize - 1)) {
                fragment.hasPendingSend = true;
                val lastItemId = fragment.dataAdapter.messages.first().key;
                fragment.binding?.progressBar?.visibility = View.VISIBLE
                Timber.d("chatDebug fetchMoreHistory $lastItemId")
                // The query ends at the oldest loaded key, inclusive, and takes pageSize entries.
                fragment.customerChatRef.orderByKey().endAt(lastItemId).limitToLast(fragment.pageSize)
                    .addListenerForSingleValueEvent(FetchMoreChatCallback(fragment))
            }
        }
    }
}
