package com.belrirex.app.android.events

import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.categorywise_product.fragments.EventFragment
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryWiseEventPercentageTest : AppTest() {

    // a promo push opens the event's offer block from the backend; a tap opens that event's deals
    @Test
    fun promoBlockOpensEventDeals() {
        // push returns the home screen after the type-4 push has been routed for event 1.
        val home = push("notificationType" to "4", "eventID" to "1")
        val promo = home.supportFragmentManager.findFragmentByTag("CategoryWiseEventPercentage") as CategoryWiseEventPercentage
        // The title must match the backend's text exactly.
        assertEquals("শীতের অফার", promo.mBouniTextView.text.toString())
        val blocks = promo.mRecyclerView
        assertEquals(1, blocks.adapter!!.itemCount)
        // The only block; tapping it replaces containerHome with the EventFragment.
        blocks.row(0).performClick()
        idle()
        val event = home.supportFragmentManager.findFragmentById(R.id.containerHome) as EventFragment
        // The event's deal ids are expected in this order, not sorted.
        assertEquals(listOf(1001, 1006, 1007), event.eventDeals.map { it.getmDealId() })
    }
}
