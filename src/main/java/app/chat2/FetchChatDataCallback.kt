/*
 * Handles the first chat history load. It hides the progress bar both on success and on cancel,
 * replaces the adapter's messages with every child that parses as a ChatMessage, and scrolls to
 * the end.
 */
package app.chat2

import timber.log.Timber
import android.view.View
import app.chat.model2.ChatMessage
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class FetchChatDataCallback(private val fragment: ChatFragment) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        fragment.binding?.progressBar?.visibility = View.GONE
        Timber.d("chatDebug: fetchChatData ${error.message}")
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        fragment.binding?.progressBar?.visibility = View.GONE
        if (snapshot.exists()) { // data found
            val chatList = mutableListOf<ChatMessage>()
            snapshot.children.forEach {
                val item = it.getValue(ChatMessage::class.java)
                item?.let {
                    chatList.add(item)
                }
            }
            Timber.tag("chatDebug").d("init load $chatList");

            val adapter = fragment.dataAdapter
            // Clearing before adding means a repeated load replaces the list instead of
            // duplicating it. notifyDataSetChanged then redraws every row.
            adapter.messages.clear()
            adapter.messages.addAll(chatList)
            adapter.notifyDataSetChanged()
            // The 200 ms delay lets the RecyclerView lay out the new rows before it scrolls to the
            // end.
            fragment.binding?.recyclerView?.postDelayed({
                fragment.binding?.recyclerView?.smoothScrollToPosition(fragment.dataAdapter.itemCount)
            }, 200)
        } else {
            // When the location holds no data, the adapter keeps its current contents.
            Timber.d("chatDebug: fetchChatData not found")
        }
    }
}
