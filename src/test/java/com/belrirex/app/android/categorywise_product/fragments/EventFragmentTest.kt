package com.belrirex.app.android.categorywise_product.fragments

import com.belrirex.app.android.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventFragmentTest : AppTest() {

    // an event push opens the event's deals from the backend; the sort dialog's "low to high" reloads them by event price
    @Test
    fun eventDealsSortByPrice() {
        // Type 3 opens event 1; count 3 matches the three deals the backend gives it.
        val home = push("notificationType" to "3", "eventID" to "1", "percentage" to "41", "count" to "3")
        val event = home.supportFragmentManager.findFragmentByTag("EventFragment") as EventFragment
        assertEquals(listOf(1001, 1006, 1007), event.eventDeals.map { it.getmDealId() })
        assertEquals(3, event.totalProductCount)
        // mLinearLayout opens the sort dialog, whose minPriceButton reloads by event price.
        event.mLinearLayout.performClick()
        event.minPriceButton.performClick()
        idle()
        // The load order is 1001, 1006, 1007; by price, 1007 moves ahead of 1006.
        assertEquals(listOf(1001, 1007, 1006), event.eventDeals.map { it.getmDealId() })
    }
}
