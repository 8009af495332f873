/*
 * Loads older chat messages from a ListView scroll. When the list nears its top it queries the
 * chat location and hands the result to FetchMoreChatCallback.
 */
package app.chat2

import android.util.Log
import android.widget.AbsListView
import app.network.client.AudioRecorder

class ChatScrollListener(private val fragment: ChatFragment) : AbsListView.OnScrollListener {
    override fun onScroll(
        view: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        Log.e("onScroll", "$firstVisibleItem $visibleItemCount $totalItemCount")
        // A load starts only if none is running, the third row is the first one visible, the list
        // is taller than the screen and it holds fewer than 50 items. The shared
        // AudioRecorder.isRecording flag is set before the query, so later scroll events skip it.
        if (!AudioRecorder.isRecording && firstVisibleItem == 2 && firstVisibleItem != 0 && visibleItemCount < totalItemCount && totalItemCount < 50) {
            AudioRecorder.isRecording = true
            Log.e("onScroll323", "called load more")
            val lastKey = fragment.dataAdapter.messages[0].key
            Log.e("onScroll32312", "load more method")
            // The query takes up to 15 entries by key and ends at the oldest loaded key,
            // inclusive. That message comes back too, and FetchMoreChatCallback drops it.
            fragment.customerChatRef.orderByKey().endAt(lastKey!!).limitToLast(15).addListenerForSingleValueEvent(FetchMoreChatCallback(fragment))
        }
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {

    }
}
