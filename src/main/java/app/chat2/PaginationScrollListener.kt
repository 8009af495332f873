package app.chat2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener(private val fragment: ChatFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy < 0) {
            // Scrolling up
            val itemCount = recyclerView.layoutManager?.I() ?: 0
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val currentItemPosition = linearLayoutManager.k1()
            h0.a.a.d.a("onScrolled ${!fragment.hasPendingSend} $itemCount <= ${fragment.visibleThreshold + currentItemPosition}")

            if ((!fragment.hasPendingSend) && currentItemPosition < 5 && itemCount > (fragment.pageSize - 1)) {
                fragment.hasPendingSend = true;
                val lastItemId = fragment.dataAdapter.messages.first().key;
                fragment.binding?.progressBar?.visibility = View.VISIBLE
                h0.a.a.d.a("chatDebug fetchMoreHistory $lastItemId")
                fragment.customerChatRef.g().d(lastItemId).f(fragment.pageSize)
                    .b(FetchMoreChatCallback(fragment))
            }
        }
    }
}
