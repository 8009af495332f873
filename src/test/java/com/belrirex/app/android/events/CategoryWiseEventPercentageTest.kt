package com.belrirex.app.android.events

import android.os.Bundle
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.categorywise_product.fragments.EventFragment
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryWiseEventPercentageTest : AppTest() {

    // C10: the promo page shows the event's offer block from the backend; a tap opens that event's deals
    @Test
    fun promoBlockOpensEventDeals() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val promo = CategoryWiseEventPercentage().apply { arguments = Bundle().apply { putInt("eventID", 1) } }
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, promo, "CategoryWiseEventPercentage").addToBackStack(null).commit()
        idle()
        assertEquals("শীতের অফার", promo.mBouniTextView.text.toString())
        val blocks = promo.mRecyclerView
        assertEquals(1, blocks.adapter!!.itemCount)
        blocks.measure(0, 0); blocks.layout(0, 0, 1080, 1920)
        blocks.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val event = home.supportFragmentManager.findFragmentById(R.id.containerHome) as EventFragment
        assertEquals(listOf(1001, 1006, 1007), event.eventDeals.map { it.getmDealId() })
    }
}
