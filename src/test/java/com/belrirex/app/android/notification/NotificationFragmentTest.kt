package com.belrirex.app.android.notification

import android.widget.TextView
import app.analytics.PriceFormatter
import app.dealdetails.DealDetailsFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest : AppTest() {

    // the notification tab lists the user's notifications and the ones sent to everyone, newest first; a tapped row
    // opens its screen and is marked seen at the backend
    @Test
    fun notificationTabOpensTheTappedRow() {
        signIn(1)
        val home = startHome()
        val tab = tapTab(home, 4) as NotificationFragment
        // Titles newest first, the user's own and those sent to everyone mixed together.
        assertEquals(listOf("New phone", "Order delivered", "Winter sale", "Order placed"), tab.notificationList.map { it.title })
        // The click goes to the row's notification_layout, which holds the listener, not to the
        // row itself.
        tab.mRecyclerViewNotify.row(0).findViewById<android.view.View>(R.id.notification_layout).performClick()
        idle()
        assertNotNull(home.supportFragmentManager.findFragmentByTag(DealDetailsFragment.getFragmentTag()))
        // After the tap the backend holds status 3 for this notification.
        assertEquals(3, backend.store["notifications"].single { it["title"].asString == "New phone" }["notificationStatus"].asInt)
        // an order's row (type 10) tracks the order it names
        tab.mRecyclerViewNotify.row(3).findViewById<android.view.View>(R.id.notification_layout).performClick()
        idle()
        // The expected booking code goes through the same formatter as the screen, so its digits
        // match what is shown.
        assertEquals("বুকিং কোডঃ " + PriceFormatter.format("5002"), home.supportFragmentManager.findFragmentById(R.id.containerHome)!!.requireView().findViewById<TextView>(R.id.order_info_booking).text.toString())
    }
}
