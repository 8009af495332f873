package com.belrirex.app.android.customer_chat.fragment_class

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageFragmentUltimateTest : AppTest() {

    // a signed-in user sees the chats with merchants kept in the chat database, one row per merchant
    @Test
    fun messageTabListsChatHistory() {
        signIn(1)
        idle()
        val history = MainApplication.firebaseDatabase!!.getReference("chat").child("myMerchantHistoryListWithLastChat").child("1")
        history.child("k1").setValue(mapOf("customerName" to "Rong Fashion", "lastMsg" to "Is it in stock?", "customerId" to "201", "key" to "k1", "time" to "10:00 AM, 09 Dec", "seenStatus" to "seen"))
        history.child("k2").setValue(mapOf("customerName" to "Gadget Point", "lastMsg" to "Sent today", "customerId" to "202", "key" to "k2", "time" to "11:00 AM, 10 Dec", "seenStatus" to "seen"))
        // Tab 5 of the home page holds the chat list.
        val list = tapTab(startHome(), 5).requireView().findViewById<RecyclerView>(R.id.rv_chat_user_list)
        // Without a layout pass the list binds no rows and findViewHolderForAdapterPosition
        // returns null; 4000 px is tall enough for both rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // k2 has the later time and is expected first, the reverse of the write order, so the
        // list's order is checked and not only its contents.
        assertEquals(listOf("Gadget Point", "Rong Fashion"), (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.chat_auth_user_list_name).text.toString()
        })
    }

    // the help-desk row opens the one-to-one chat; a typed message is saved in the chat database and shown
    @Test
    fun helpDeskChatSendsMessage() {
        signIn(1)
        val home = startHome()
        tapTab(home, 5).requireView().findViewById<android.view.View>(R.id.main_cus_support_lay).performClick()
        // The support row's intent is only recorded, so the test starts OTOChatActivity itself
        // from it.
        val intent = org.robolectric.Shadows.shadowOf(home).nextStartedActivity
        val chatActivity = org.robolectric.Robolectric.buildActivity(com.belrirex.app.android.customer_chat.activity_class.OTOChatActivity::class.java, intent).setup().get()
        idle()
        val chat = chatActivity.supportFragmentManager.findFragmentByTag(app.chat2.ChatFragment.TAG) as app.chat2.ChatFragment
        chat.binding!!.messageInput.setText("Where is my order?")
        chat.binding!!.sendButton.performClick()
        idle()
        var saved: List<String?> = emptyList()
        MainApplication.firebaseDatabase!!.getReference("chat").child("customerOTOmsg").child("1_35536")
            .addListenerForSingleValueEvent(object : com.google.firebase.database.ValueEventListener {
                override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) {
                    // The map also holds only if each stored child reads back as a ChatMessage.
                    saved = snapshot.children.map { it.getValue(app.chat.model2.ChatMessage::class.java)!!.message }
                }
                override fun onCancelled(error: com.google.firebase.database.DatabaseError) {}
            })
        // idle() lets the single-value read deliver before saved is checked.
        idle()
        assertEquals(listOf("Where is my order?"), saved)
        // One entry in both the database and the adapter means the sent message is not shown
        // twice.
        assertEquals(listOf("Where is my order?"), chat.dataAdapter.messages.map { it.message })
    }

    // scrolled up to the top, the help-desk chat loads the earlier messages above the shown ones, in order and once each
    @Test
    fun helpDeskChatLoadsEarlierMessages() {
        signIn(1)
        val room = MainApplication.firebaseDatabase!!.getReference("chat").child("customerOTOmsg").child("1_35536")
        // Twenty-five messages, k10 to k34; all the numbers have two digits, so string order
        // matches numeric order, which the sorted check below relies on.
        for (i in 10..34) room.child("k$i").setValue(mapOf("message" to "m$i", "key" to "k$i"))
        val home = startHome()
        tapTab(home, 5).requireView().findViewById<android.view.View>(R.id.main_cus_support_lay).performClick()
        val chatActivity = org.robolectric.Robolectric.buildActivity(com.belrirex.app.android.customer_chat.activity_class.OTOChatActivity::class.java, org.robolectric.Shadows.shadowOf(home).nextStartedActivity).setup().get()
        idle()
        val chat = chatActivity.supportFragmentManager.findFragmentByTag(app.chat2.ChatFragment.TAG) as app.chat2.ChatFragment
        val list = chat.binding!!.recyclerView
        // Only 600 px high, so just some rows are shown and the earlier ones are above the view.
        list.measure(0, 0); list.layout(0, 0, 1080, 600)
        // Lay out again so the jump to the last row takes effect before scrolling up.
        list.scrollToPosition(chat.dataAdapter.itemCount - 1); list.layout(0, 0, 1080, 600)
        // A scroll far larger than the list reaches the top, where earlier messages load.
        list.scrollBy(0, -100000)
        idle()
        val keys = chat.dataAdapter.messages.map { it.key!! }
        // Equal to its own distinct, sorted copy only if no key repeats and the keys ascend.
        assertEquals(keys.distinct().sorted(), keys)
        // Every seeded key is loaded, including the ones above the first screen.
        assertTrue(keys.containsAll((10..34).map { "k$it" }))
    }
}
