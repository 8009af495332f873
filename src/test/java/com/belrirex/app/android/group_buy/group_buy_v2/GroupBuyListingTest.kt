package com.belrirex.app.android.group_buy.group_buy_v2

import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GroupBuyListingTest : AppTest() {

    // C14: the group buys come from the backend; a price range from the filter dialog reloads only those inside it
    @Test
    fun groupBuysFilterByPriceRange() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val page = GroupBuyListingPage()
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, page, "GroupBuyListingPage").addToBackStack(null).commit()
        idle()
        assertEquals(listOf(1006, 1001), page.groupBuys.map { it.dealId })
        page.sortBtn.performClick()
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.contentRv)
        options.measure(0, 0); options.layout(0, 0, 1080, 1920)
        assertEquals(4, options.adapter!!.itemCount)
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(listOf(1001), page.groupBuys.map { it.dealId })
    }
}
