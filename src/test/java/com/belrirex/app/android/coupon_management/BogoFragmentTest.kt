package com.belrirex.app.android.coupon_management

import android.os.Bundle
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BogoFragmentTest : AppTest() {

    // C15: a voucher deal page lists the deals its voucher can be used on (price at least the voucher's minimum purchase)
    @Test
    fun voucherDealsListed() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val bogo = BogoFragment().apply { arguments = Bundle().apply { putInt("voucherId", 1) } }
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, bogo, "BogoFragment").addToBackStack(null).commit()
        idle()
        assertEquals(listOf(1002, 1003, 1004, 1005, 1006, 1007, 1008), bogo.bogoItems.map { it.dealId }.sorted())
        assertEquals(7, bogo.dealAdapter.itemCount)
    }
}
