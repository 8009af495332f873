/*
 * Reads every child of an agent-history Firebase snapshot as ChatData and adds to the owner's
 * adapter only items it doesn't already hold. It then scrolls the list, but only if something new
 * was added.
 */
package app.chat.shopping

import app.chat.model.ChatData

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

import timber.log.Timber

class AgentHistoryListener(
    private val owner: AgentChatFragment
) : ValueEventListener {
    override fun onCancelled(error: DatabaseError) {
        Timber.tag("chatDebug").d("agentHistory valueEventListener ${error.message}")
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        Timber.tag("chatDebug").d(snapshot.toString())
        val newMessages = ArrayList<ChatData>()
        for (item in snapshot.children) {
            val chatData = item.getValue(ChatData::class.java)
            // Each snapshot carries the whole history. The contains check relies on ChatData
            // equality, so unreadable children and messages already shown are skipped.
            if (chatData != null && !owner.chatAdapter.messages.contains(chatData)) {
                newMessages.add(chatData)
            }
        }
        if (newMessages.isNotEmpty()) {
            owner.chatAdapter.addItems(newMessages)
            owner.binding?.recyclerView?.scrollToPosition(owner.chatAdapter.itemCount)
        }
    }
}
