package app.chat2

import android.util.Log
import android.widget.AbsListView
import app.network.client.AudioRecorder

class ChatScrollListener(private val fragment: OtoChatFragment) : AbsListView.OnScrollListener {
    override fun onScroll(
        view: AbsListView,
        firstVisibleItem: Int,
        visibleItemCount: Int,
        totalItemCount: Int
    ) {
        Log.e("onScroll", "$firstVisibleItem $visibleItemCount $totalItemCount")
        if (!AudioRecorder.isRecording && firstVisibleItem == 2 && firstVisibleItem != 0 && visibleItemCount < totalItemCount && totalItemCount < 50) {
            AudioRecorder.isRecording = true
            Log.e("onScroll323", "called load more")
            val lastKey = fragment.chatData2[0].key
            Log.e("onScroll32312", "load more method")
            fragment.myChatOfThisMerchant.g().d(lastKey!!).f(15).b(ChatLoadMoreCallback(fragment, 15))
        }
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {

    }
}
