package com.belrirex.app.android.merchant_profile.fragment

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
class MerchantViewFragmentTest : AppTest() {

    // P14: the shop profile shows the merchant and its shop tab lists the merchant's products
    @Test
    fun shopProfileShowsMerchantAndProducts() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val merchant = MerchantViewFragment()
        merchant.arguments = Bundle().apply { putString("merchentId", "102"); putInt("follow", 0); putBoolean("isHome", false) }
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, merchant, MerchantViewFragment::class.java.name)
            .addToBackStack(MerchantViewFragment::class.java.name).commit()
        idle()
        assertEquals("Gadget Point", merchant.mMerchantNameTv.text.toString())
        val shop = merchant.childFragmentManager.fragments.filterIsInstance<MerchantShopFragment>().single()
        assertEquals(listOf(1004, 1005, 1006), shop.products.map { it.dealId }.sorted())
    }
}
