package com.belrirex.app.android.coupon_management

import android.os.Bundle
import android.view.View
import app.coupon.bogo.FloatingWidgetService
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BogoFragmentTest : AppTest() {

    // C15: a voucher deal page lists the deals its voucher can be used on (price at least the voucher's minimum purchase);
    // "buy first" and "get this free" fill the floating cart widget, whose checkout opens the BOGO cart with both deals
    @Test
    fun voucherDealsGoToCart() {
        val home = startHome()
        // Nothing in the app opens the voucher deal page (nor BogoInfoFragment, whose list has no click): the test adds it
        val bogo = BogoFragment().apply { arguments = Bundle().apply { putInt("voucherId", 1) } }
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, bogo, "BogoFragment").addToBackStack(null).commit()
        idle()
        assertEquals(listOf(1002, 1003, 1004, 1005, 1006, 1007, 1008), bogo.bogoItems.map { it.dealId }.sorted())
        val widget = Robolectric.buildService(FloatingWidgetService::class.java).create().get()
        for (position in 0..1) {
            bogo.mEventRecyclerView.row(position).findViewById<View>(R.id.textViewDiscountPrice_layout1).performClick()
            widget.onStartCommand(shadowOf(home).nextStartedService, 0, position)
        }
        widget.floatingView.findViewById<View>(R.id.floating_widget_checkout).performClick()
        toHome(home, shadowOf(widget).nextStartedActivity)
        val cart = home.supportFragmentManager.findFragmentById(R.id.containerHome) as BogoCartFrgment
        assertEquals(bogo.bogoItems.take(2).map { it.basicInfo!!.dealTitle }, listOf(cart.dealTitle1.text.toString(), cart.dealTitle2.text.toString()))
    }
}
