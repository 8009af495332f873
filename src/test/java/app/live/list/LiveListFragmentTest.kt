package app.live.list

import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import com.belrirex.app.android.home.HomeActivity
import app.chat.shopping.AgentChatFragment
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LiveListFragmentTest : AppTest() {

    // The home page's live row, laid out
    private fun liveRow(home: HomeActivity): android.view.View {
        val homeTab = tapTab(home, 0) as com.belrirex.app.android.home.page_home.HomeNewFragment
        // The live row's position comes from liveListPosition, since its place in the home list is
        // not fixed.
        return homeTab.requireView().findViewById<RecyclerView>(R.id.home_recycler_view).row(homeTab.liveListPosition)
    }

    // The live shows list opened by the home live row's "more", laid out
    private fun liveList(home: HomeActivity): RecyclerView {
        liveRow(home).findViewById<android.view.View>(R.id.actionTV).performClick()
        idle()
        return (home.supportFragmentManager.findFragmentByTag(LiveListFragment.TAG) as LiveListFragment).binding!!.recyclerView.apply {
            // measure and layout with a fixed 1080 by 4000 size give the list a layout pass, so
            // findViewHolderForAdapterPosition finds bound rows.
            measure(0, 0); layout(0, 0, 1080, 4000)
        }
    }

    // The player opened on the show at [index] of the home live row: its live page
    private fun openLiveShow(home: HomeActivity = startHome(), index: Int = 0): Pair<VideoPagerActivity, AgentChatFragment> {
        // Scrolls to the index first so that row is bound before it is clicked.
        liveRow(home).findViewById<RecyclerView>(R.id.recyclerView).apply { scrollToPosition(index) }.row(index).performClick()
        idle()
        // Robolectric records the started activity without launching it, so the player is built
        // from the captured intent.
        val pager = org.robolectric.Robolectric.buildActivity(VideoPagerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        // "f0" is the tag FragmentStateAdapter gives the page at position 0.
        return pager to pager.supportFragmentManager.findFragmentByTag("f0") as AgentChatFragment
    }

    // the home live row's "more" lists the shows from the backend; a tap on a live show opens the player in live mode;
    // a show tapped in the home row opens the player on that show
    @Test
    fun liveListOpensLiveShow() {
        val home = startHome()
        val list = liveList(home)
        assertEquals(listOf("Saree live sale", "Winter shawl launch"), (list.adapter as LiveListAdapter).filteredLives.map { it.videoTitle })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Only the intent is checked here. The player itself is not started.
        val player = shadowOf(home).nextStartedActivity
        assertEquals(VideoPagerActivity::class.java.name, player.component!!.className)
        assertTrue(player.getBooleanExtra("isLiveShow", false))
        // Going back to home before opening the player from the home row keeps the two paths from
        // mixing.
        home.onBackPressed()
        idle()
        assertEquals("Winter shawl launch", openLiveShow(home, 1).second.videoItem!!.videoTitle)
    }

    // the live show shows its chat from the database; a viewer's message from the chat box is sent under the viewer's id; a like is written under the viewer's id
    @Test
    fun liveShowChatAndLike() {
        signIn(1)
        // The messages are seeded under show "1" before the player opens, so they are read when
        // the live page loads.
        val show = com.google.firebase.database.FirebaseDatabase.getInstance().getReference("liveShow").child("1")
        show.child("messages").child("m1").setValue(mapOf("key" to "m1", "id" to "7", "name" to "Nila", "message" to "Price of the red one?"))
        val (_, live) = openLiveShow()
        assertEquals(listOf("Price of the red one?"), live.messages.map { it.message })
        live.binding!!.chatBox.performClick()
        idle()
        val box = live.childFragmentManager.findFragmentByTag(app.chat.ChatBoxBottomSheet.classTag) as app.chat.ChatBoxBottomSheet
        box.binding!!.message.setText("Is there a blue one?")
        box.binding!!.send.performClick()
        idle()
        assertEquals(setOf("Price of the red one?", "Is there a blue one?"), live.messages.map { it.message }.toSet())
        // The id "1" is the signed-in user from signIn(1).
        assertEquals("1", live.messages.single { it.message == "Is there a blue one?" }.id)
        live.binding!!.likeShadow.performClick()
        idle()
        // The database read is asynchronous. The callback fills liked, and the idle below delivers
        // it.
        var liked: Any? = null
        show.child("likes").child("1").addListenerForSingleValueEvent(object : com.google.firebase.database.ValueEventListener {
            override fun onDataChange(snapshot: com.google.firebase.database.DataSnapshot) { liked = snapshot.value }
            override fun onCancelled(error: com.google.firebase.database.DatabaseError) {}
        })
        idle()
        // A like is stored as the boolean true under the viewer's id.
        assertEquals(true, liked)
    }

    // a reminder for an upcoming show sets an alarm at its start; when it rings, a notification names the show
    @Test
    fun upcomingShowReminder() {
        val home = startHome()
        liveList(home).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.reminder).performClick()
        val alarm = shadowOf(home.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()!!
        // The expected trigger time is parsed in the JVM's default time zone, the same zone the
        // app's start time must resolve in.
        assertEquals(SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).parse("05/01/2027 20:00:00")!!.time, alarm.triggerAtMs)
        // Alarms never fire on their own under Robolectric, so the alarm's PendingIntent is sent
        // by hand.
        alarm.operation!!.send()
        idle()
        val notifications = shadowOf(home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // "android.title" is the key of the notification's title extra.
        assertEquals("Winter shawl launch", notifications.single().extras.getString("android.title"))
    }

    // the show's products come from the backend; one put in the live cart goes on to the live checkout
    @Test
    fun liveProductsToCheckout() {
        signIn(1)
        val (pager, live) = openLiveShow()
        live.binding!!.viewItemBtn.performClick()
        idle()
        val sheet = live.childFragmentManager.findFragmentByTag(app.video.liveproduct.LiveProductFragment.TAG) as app.video.liveproduct.LiveProductFragment
        val products = sheet.binding!!.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        assertEquals(2, products.adapter!!.itemCount)
        // The product at position 1 is the one whose id 2 reaches the checkout.
        products.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.cartBtn).performClick()
        // The sheet is dismissed so the live page's own cart button can be tapped.
        sheet.dismiss()
        live.binding!!.cartBtn.performClick()
        idle()
        val cart = live.childFragmentManager.findFragmentByTag(app.cart.CartFragment.TAG) as app.cart.CartFragment
        cart.bottomSheetBinding!!.checkoutBtn.performClick()
        // Checkout is started from the player activity, so its intent is read from the pager, not
        // from home.
        val checkout = shadowOf(pager).nextStartedActivity
        assertEquals(com.belrirex.app.android.ui.checkout_live.CheckoutLiveActivity::class.java.name, checkout.component!!.className)
        assertEquals(listOf(2), checkout.getParcelableArrayListExtra<app.remote.model.CartProduct>("productModelList")!!.map { it.id })
    }
}
