/*
 * Appends new chat messages to the fragment's adapter when the watched chat location changes. Each
 * child that parses as a ChatMessage and is not already in the adapter is added at the end, and
 * the list then scrolls down.
 */
package app.chat2

import timber.log.Timber
import app.chat.model2.ChatMessage
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class ChatValueListener2(private val fragment: ChatFragment) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        Timber.d("chatDebug customerChatRef valueEventListener ${error.message}")
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        Timber.tag("chatDebug").d("$snapshot");

        val chatList = mutableListOf<ChatMessage>()
        snapshot.children.forEach {
            val item = it.getValue(ChatMessage::class.java)
            item?.let { chat ->
                val adapter = fragment.dataAdapter
                // Membership uses ChatMessage equality with a linear scan per child. A snapshot
                // that repeats the whole history therefore adds only the messages the adapter
                // lacks.
                val wasExist = chat in adapter.messages
                if (!wasExist) {
                    chatList.add(chat)
                }
            }
        }
        if (chatList.isNotEmpty()) {
            val adapter = fragment.dataAdapter
            val size = adapter.messages.size;
            val newItemCount = chatList.size;
            adapter.messages.addAll(chatList)
            // Only the appended range is announced. For example, with 20 messages and 3 new ones,
            // positions 20 to 22 are inserted.
            adapter.notifyItemRangeInserted(size, newItemCount)
            fragment.binding?.recyclerView?.smoothScrollToPosition(fragment.dataAdapter.itemCount)
        }
    }

}
