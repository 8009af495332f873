package app.chat2

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.chat.model2.ChatMessageModel
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.MainApplication
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PublicChatFragmentTest : AppTest() {

    // F12: the public room shows the messages kept in chat/chatRoom/Public; a typed message is saved there and shown
    @Test
    fun publicRoomShowsAndSendsMessages() {
        signIn(1)
        idle()
        val room = MainApplication.firebaseDatabase!!.getReference("chat").child("chatRoom").child("Public")
        val key = room.push().key!!
        room.child(key).setValue(ChatMessageModel(key, "Rina", null, "Hello all", "10:00:00 - 09/Dec/2026", "0", "msg-found", "", key, ""))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PublicChatFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        fragment.messageInput.setText("Any deals today?")
        fragment.requireView().findViewById<android.view.View>(R.id.public_like).performClick()
        idle()
        var saved: List<String?> = emptyList()
        room.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                saved = snapshot.children.map { it.getValue(ChatMessageModel::class.java)!!.message }
            }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        assertEquals(listOf("Hello all", "Any deals today?"), saved)
        val list = fragment.chatRecycler
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(listOf("Hello all", "Any deals today?"), (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.item_message).text.toString()
        })
    }
}
