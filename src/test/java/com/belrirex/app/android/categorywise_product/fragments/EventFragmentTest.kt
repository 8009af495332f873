package com.belrirex.app.android.categorywise_product.fragments

import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventFragmentTest : AppTest() {

    // C9: an event's deals come from the backend; the sort dialog's "low to high" reloads them by event price
    @Test
    fun eventDealsSortByPrice() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val event = EventFragment.newInstance(1, 41, 41, 3, 0, 0, 0)
        home.supportFragmentManager.beginTransaction().replace(R.id.containerHome, event, "EventFragment").addToBackStack(null).commit()
        idle()
        assertEquals(listOf(1001, 1006, 1007), event.eventDeals.map { it.getmDealId() })
        assertEquals(3, event.totalProductCount)
        event.mLinearLayout.performClick()
        event.minPriceButton.performClick()
        idle()
        assertEquals(listOf(1001, 1007, 1006), event.eventDeals.map { it.getmDealId() })
    }
}
