package com.belrirex.app.android.ui.checkout_live

import android.content.Intent
import android.net.Uri
import android.view.View
import app.chat.shopping.AgentChatFragment
import app.live.list.LiveListFragment
import app.video.liveproduct.LiveProductFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import com.belrirex.app.android.ui.video_shopping.video_pager.VideoPagerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutLiveActivityTest : AppTest() {

    // a live show opened from its link; a product of the show bought now goes to the live checkout, where a signed-in user with no
    // saved address fills in the address dialog and pays cash on delivery: the product becomes a deal of the show's merchant, and is ordered
    @Test
    fun liveProductOrderPlaced() {
        val checkout = liveCheckout()
        saveAddress(checkout)
        checkout.binding.payNowBtn.performClick()
        idle()
        // The last order is the one just placed.
        val order = backend.store["orders"].last()
        val deal = backend.store["deals"].first { it["DealId"].asInt == order["DealId"].asInt }
        // In order: live product 1, merchant profile 101, customer 1, shipping charge 60, district
        // 1.
        assertEquals(listOf(1, 101, 1, 60, 1), listOf(deal["LiveProductId"].asInt, deal["ProfileId"].asInt, order["CustomerId"].asInt,
            order["ShippingCharge"].asInt, order["DistrictId"].asInt))
    }

    // Of two saved addresses, the first one edited is the one the order goes to
    @Test
    fun editedAddressIsSelected() {
        val checkout = liveCheckout()
        saveAddress(checkout)
        // Opens a blank address dialog, for a second address.
        checkout.binding.addAddressLayout.performClick()
        saveAddress(checkout)
        // Edits the first saved address.
        checkout.binding.recyclerViewAddress.row(0).findViewById<View>(R.id.addressBookEditLayout).performClick()
        saveAddress(checkout)
        // The edit replaces its entry instead of adding one, so there are still two.
        assertEquals(2, checkout.addressBook.size)
        // The edited address becomes the selected delivery address.
        assertEquals(checkout.addressBook[0].id, checkout.customerData!!.id)
    }

    // A signed-in user's live show opened from its link, a product of the show bought now: the live checkout it opens
    private fun liveCheckout(): CheckoutLiveActivity {
        signIn(1)
        val home = startHome(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/livevideoshopping/1/saree-live-sale")))
        (home.supportFragmentManager.findFragmentByTag(LiveListFragment.TAG) as LiveListFragment).binding!!.recyclerView.row(0).performClick()
        // The show's player is built from the intent home started for the tapped show.
        val pager = Robolectric.buildActivity(VideoPagerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        idle()
        // "f0" is the tag ViewPager2's fragment adapter gives the page at position 0.
        val live = pager.supportFragmentManager.findFragmentByTag("f0") as AgentChatFragment
        live.binding!!.viewItemBtn.performClick()
        idle()
        (live.childFragmentManager.findFragmentByTag(LiveProductFragment.TAG) as LiveProductFragment).binding!!.recyclerView.row(0)
            .findViewById<View>(R.id.buyNowBtn).performClick()
        // Buy now starts the checkout from the player.
        return Robolectric.buildActivity(CheckoutLiveActivity::class.java, shadowOf(pager).nextStartedActivity).setup().get()
    }
}
