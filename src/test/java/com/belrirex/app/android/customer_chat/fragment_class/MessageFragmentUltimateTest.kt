package com.belrirex.app.android.customer_chat.fragment_class

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.checkout.web.HomeMainFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageFragmentUltimateTest : AppTest() {

    // F10: a signed-in user sees the chats with merchants kept in the chat database, one row per merchant
    @Test
    fun messageTabListsChatHistory() {
        signIn(1)
        idle()
        val history = MainApplication.firebaseDatabase!!.getReference("chat").child("myMerchantHistoryListWithLastChat").child("1")
        history.child("k1").setValue(mapOf("customerName" to "Rong Fashion", "lastMsg" to "Is it in stock?", "customerId" to "201", "key" to "k1", "time" to "10:00 AM, 09 Dec", "seenStatus" to "seen"))
        history.child("k2").setValue(mapOf("customerName" to "Gadget Point", "lastMsg" to "Sent today", "customerId" to "202", "key" to "k2", "time" to "11:00 AM, 10 Dec", "seenStatus" to "seen"))
        val main = startHome().supportFragmentManager.findFragmentByTag(HomeMainFragment.getClassName()) as HomeMainFragment
        main.viewPager.currentItem = 5
        idle()
        val list = main.pagerAdapter.messageFragment.requireView().findViewById<RecyclerView>(R.id.rv_chat_user_list)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        assertEquals(listOf("Gadget Point", "Rong Fashion"), (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.chat_auth_user_list_name).text.toString()
        })
    }
}
