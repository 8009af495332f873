package app.chat2

import android.view.View
import app.chat.model2.ChatMessage
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class FetchMoreChatCallback(private val fragment: ChatFragment) : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        fragment.binding?.progressBar?.visibility = View.GONE
        h0.a.a.d.a("chatDebug: fetchMoreChatData ${error.b}")
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        fragment.binding?.progressBar?.visibility = View.GONE
        if (snapshot.a()) { // data found
            fragment.hasPendingSend = false;
            h0.a.a.a("chatDebug").a("lazy load $snapshot");

            val chatList = mutableListOf<ChatMessage>()
            snapshot.children.forEach {
                val item = it.getValue(ChatMessage::class.java)
                item?.let {
                    chatList.add(item)
                }
            }

            h0.a.a.a("chatDebug").a("lazy load $chatList");
            if (chatList.isNotEmpty()) {
                chatList.reverse()
            }
            val adapter = fragment.dataAdapter
            val fetchCount = chatList.size;
            adapter.messages.addAll(0, chatList)
            adapter.notifyItemRangeInserted(0, fetchCount)
            if(fetchCount < (fragment.pageSize - 1)) {
                fragment.hasPendingSend = true;
            }

        } else {
            h0.a.a.d.a("chatDebug: fetchMoreChatData not found")
            fragment.hasPendingSend = true;
        }
    }
}
