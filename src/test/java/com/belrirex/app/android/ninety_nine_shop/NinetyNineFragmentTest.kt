package com.belrirex.app.android.ninety_nine_shop

import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NinetyNineFragmentTest : AppTest() {

    // the shop opens on products up to ৳99; the ৳100-199 tab reloads that price band from the backend
    @Test
    fun priceBandsListTheirProducts() {
        val home = startHome()
        // Nothing in the app opens the 99 shop: the test adds it
        val shop = NinetyNineFragment()
        // Committed to the home container on the back stack; idle runs the commit and the first
        // band's load.
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, shop, "NinetyNineFragment").addToBackStack(null).commit()
        idle()
        // Of the seeded deals, only 1009 falls in the first band and only 1010 in the second.
        assertEquals(listOf(1009), shop.productList.map { it.dealId })
        shop.mShopLayout199.performClick()
        idle()
        // The title changes along with the band that was loaded.
        assertEquals("১৯৯ টাকার দোকান", shop.mTextViewTitle.text.toString())
        assertEquals(listOf(1010), shop.productList.map { it.dealId })
    }
}
