package com.belrirex.app.android.group_buy.group_buy_v2

import androidx.recyclerview.widget.RecyclerView
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import app.checkout.delivery.CheckoutData
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GroupBuyListingTest : AppTest() {

    // a group-buy push lists the group buys from the backend; a price range from the filter dialog reloads only those inside it
    @Test
    fun groupBuysFilterByPriceRange() {
        val home = push("notificationType" to "20")
        val page = home.supportFragmentManager.findFragmentByTag("GroupBuyListingPage") as GroupBuyListingPage
        assertEquals(listOf(1006, 1001), page.groupBuys.map { it.dealId })
        page.sortBtn.performClick()
        val options = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.contentRv)
        assertEquals(4, options.adapter!!.itemCount)
        options.row(1).performClick()
        idle()
        assertEquals(listOf(1001), page.groupBuys.map { it.dealId })
    }

    // a tap on a group buy with sizes asks for the size; the size picked goes to its checkout
    @Test
    fun pickedSizeGoesToCheckout() {
        val home = push("notificationType" to "20")
        val page = home.supportFragmentManager.findFragmentByTag("GroupBuyListingPage") as GroupBuyListingPage
        page.recyclerViewGroupList.row(1).performClick()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.choosSizeButton_dialog_recyclerview).row(1)
            .findViewById<android.view.View>(R.id.sizebutton_adapter_button).performClick()
        val data = shadowOf(home).nextStartedActivity.getParcelableExtra<CheckoutData>("checkoutData")!!
        assertEquals(listOf(1001, "L"), listOf(data.dealId, data.sizes))
    }
}
