package app.chat2

import android.widget.TextView
import app.chat.model2.ChatMessageModel
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import com.belrirex.app.android.home.MainApplication
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PublicChatFragmentTest : AppTest() {

    // the chat tab's chat room opens the public room; it shows the messages kept in chat/chatRoom/Public;
    // a typed message is saved there under the signed-in user's chat name and shown
    @Test
    fun publicRoomShowsAndSendsMessages() {
        // This name becomes the chat name saved with the sent message.
        signIn(1, name = "Sadia Islam")
        idle()
        val room = MainApplication.firebaseDatabase!!.getReference("chat").child("chatRoom").child("Public")
        val key = room.push().key!!
        // Seeded before the home screen starts, so the room already holds one message when it
        // opens.
        room.child(key).setValue(ChatMessageModel(key, "Rina", null, "Hello all", "10:00:00 - 09/Dec/2026", "0", "msg-found", "", key, ""))
        val home = startHome()
        tapTab(home, 5).requireView().findViewById<android.view.View>(R.id.chat_room_selected).performClick()
        idle()
        val fragment = home.supportFragmentManager.findFragmentByTag(PublicChatFragment::class.java.name) as PublicChatFragment
        fragment.messageInput.setText("Any deals today?")
        // In this screen the public_like view sends the typed text.
        fragment.requireView().findViewById<android.view.View>(R.id.public_like).performClick()
        idle()
        var saved: List<Pair<String?, String?>> = emptyList()
        // The room is read back once. The callback runs during the following idle.
        room.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                saved = snapshot.children.map { it.getValue(ChatMessageModel::class.java)!!.let { m -> m.name to m.message } }
            }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        // Order matters: the seeded message first, then the one sent under the signed-in name.
        assertEquals(listOf("Rina" to "Hello all", "Sadia Islam" to "Any deals today?"), saved)
        assertEquals(listOf("Hello all", "Any deals today?"), (0 until fragment.chatRecycler.adapter!!.itemCount).map {
            fragment.chatRecycler.row(it).findViewById<TextView>(R.id.item_message).text.toString()
        })
    }
}
