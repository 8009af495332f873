/*
 * Prepends a page of older messages requested by a scroll listener. The fragment's hasPendingSend
 * flag acts as the paging lock: it stays true while a fetch runs and once the start of history is
 * reached, and it turns false when another page may be requested.
 */
package app.chat2

import timber.log.Timber
import android.view.View
import app.chat.model2.ChatMessage
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class FetchMoreChatCallback(private val fragment: ChatFragment) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        fragment.binding?.progressBar?.visibility = View.GONE
        Timber.d("chatDebug: fetchMoreChatData ${error.message}")
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        fragment.binding?.progressBar?.visibility = View.GONE
        if (snapshot.exists()) { // data found
            fragment.hasPendingSend = false;
            Timber.tag("chatDebug").d("lazy load $snapshot");

            val chatList = mutableListOf<ChatMessage>()
            // The query ends at this key inclusive, so that message reappears and is skipped here
            // by key.
            val firstKey = fragment.dataAdapter.messages.firstOrNull()?.key
            snapshot.children.forEach {
                val item = it.getValue(ChatMessage::class.java)
                item?.let {
                    if (item.key != firstKey) chatList.add(item)
                }
            }

            Timber.tag("chatDebug").d("lazy load $chatList");
            val adapter = fragment.dataAdapter
            val fetchCount = chatList.size;
            adapter.messages.addAll(0, chatList)
            adapter.notifyItemRangeInserted(0, fetchCount)
            // With pageSize 20 the query returns up to 20 entries, one of them the repeat, which
            // leaves 19 new ones. Fewer than 19 means history is exhausted, so the lock stays on.
            if(fetchCount < (fragment.pageSize - 1)) {
                fragment.hasPendingSend = true;
            }

        } else {
            Timber.d("chatDebug: fetchMoreChatData not found")
            // An empty result also marks the start of history.
            fragment.hasPendingSend = true;
        }
    }
}
