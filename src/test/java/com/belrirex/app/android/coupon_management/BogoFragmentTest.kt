package com.belrirex.app.android.coupon_management

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bogo.BogoInfoAdapter
import app.coupon.bogo.FloatingWidgetService
import app.checkout.delivery.CheckoutData
import com.belrirex.app.android.checkout.CheckoutActivity
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BogoFragmentTest : AppTest() {

    // The first [count] deals of a voucher page tapped into the floating cart widget, whose checkout goes to the home screen
    private fun checkout(home: HomeActivity, deals: RecyclerView, count: Int) {
        val widget = Robolectric.buildService(FloatingWidgetService::class.java).create().get()
        for (position in 0 until count) {
            deals.row(position).findViewById<View>(R.id.textViewDiscountPrice_layout1).performClick()
            widget.onStartCommand(shadowOf(home).nextStartedService, 0, position)
        }
        widget.floatingView.findViewById<View>(R.id.floating_widget_checkout).performClick()
        toHome(home, shadowOf(widget).nextStartedActivity)
    }

    // a voucher deal page lists the deals its voucher can be used on (price at least the voucher's minimum purchase);
    // "buy first" and "get this free" fill the floating cart widget, whose checkout opens the BOGO cart with both deals;
    // the signed-in user's checkout there opens the checkout with both deals
    @Test
    fun voucherDealsGoToCart() {
        signIn(1)
        val home = startHome()
        // Nothing in the app opens the voucher deal page: the test adds it
        val bogo = BogoFragment().apply { arguments = Bundle().apply { putInt("voucherId", 1) } }
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, bogo, "BogoFragment").addToBackStack(null).commit()
        idle()
        assertEquals(listOf(1002, 1003, 1004, 1005, 1006, 1007, 1008), bogo.bogoItems.map { it.dealId }.sorted())
        checkout(home, bogo.mEventRecyclerView, 2)
        val cart = home.supportFragmentManager.findFragmentById(R.id.containerHome) as BogoCartFrgment
        assertEquals(bogo.bogoItems.take(2).map { it.basicInfo!!.dealTitle }, listOf(cart.dealTitle1.text.toString(), cart.dealTitle2.text.toString()))
        cart.requireView().findViewById<View>(R.id.bogo_check_out).performClick()
        idle()
        val started = shadowOf(home).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, started?.component?.className)
        val data = started.getParcelableExtra<CheckoutData>("checkoutData")!!
        assertEquals(bogo.bogoItems.take(2).map { it.dealId.toString() }, data.bogoProducts!!.map { it.dealId })
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, started).setup().get()
        idle()
        assertEquals(false, checkout.isFinishing)
    }

    // the buy-two-get-one voucher page: "buy first", "buy second" and "get this free" fill the floating cart widget,
    // whose checkout opens the BT_GO cart with the three deals, the first two paid for and the third free
    @Test
    fun buyTwoGetOneGoesToCart() {
        val home = startHome()
        // Nothing in the app opens the buy-two-get-one page: the test adds it with the voucher and its payment methods it reads
        val btGo = BT_GO_Fragment().apply { setArguments(Bundle().apply { putInt("voucherId", 1); putIntArray("mValidPaymentst", intArrayOf(1, 2)) }) }
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, btGo, "BT_GO_Fragment").addToBackStack(null).commit()
        idle()
        checkout(home, btGo.mEventRecyclerView, 3)
        val cart = home.supportFragmentManager.findFragmentById(R.id.containerHome) as BT_GO_CartFrgment
        val deals = btGo.events.take(3)
        assertEquals(deals.map { it.basicInfo.dealTitle }, listOf(cart.dealTitle1, cart.dealTitle2, cart.dealTitle3).map { it.text.toString() })
        assertEquals(deals.take(2).map { it.productPrice.appDiscountPrice } + 0, cart.cartItems.map { it.couponPrice })
    }

    // the BOGO info page shows the backend's BOGO offers, one banner each (its list's click listener is empty)
    @Test
    fun bogoInfoListsOffers() {
        val home = startHome()
        // Nothing in the app opens the BOGO info page: the test adds it
        val info = BogoInfoFragment()
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, info, "BogoInfoFragment").addToBackStack(null).commit()
        idle()
        assertEquals(listOf("https://img.shop.example/ev/1.jpg", "https://img.shop.example/ev/2.jpg"),
            (info.bogoRecyclerView.adapter as BogoInfoAdapter).items.map { it.imageUrl })
    }
}
