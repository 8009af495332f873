package com.belrirex.app.android.merchant_profile.fragment

import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.utilities.BelriRexWebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MerchantViewFragmentTest : AppTest() {

    // the merchant's name on a product page opens its shop profile, whose shop tab lists the merchant's products;
    // Follow follows the shop and the button then reads Unfollow
    @Test
    fun shopProfileShowsMerchantAndFollows() {
        signIn(2)
        val home = startHome()
        openProduct(home, 1004).mMerchantNameTV.performClick()
        idle()
        val merchant = home.supportFragmentManager.findFragmentByTag(MerchantViewFragment::class.java.name) as MerchantViewFragment
        assertEquals("Gadget Point", merchant.mMerchantNameTv.text.toString())
        val shop = merchant.childFragmentManager.fragments.filterIsInstance<MerchantShopFragment>().single()
        assertEquals(listOf(1004, 1005, 1006), shop.products.map { it.dealId }.sorted())
        merchant.mMerchantFollowing.performClick()
        idle()
        assertEquals("Unfollow", merchant.mMerchantFollowing.text.toString())
        assertEquals(listOf(102 to 2), backend.store["follows"].map { it["MerchantId"].asInt to it["CustomerId"].asInt })
    }

    // a web page's merchant link with a blank merchant id opens an empty shop profile
    @Test
    fun blankMerchantIdOpensEmptyProfile() {
        signIn(2)
        val home = startHome()
        drawerItem(home, R.id.nav_privacy_policy)
        idle(2)
        home.supportFragmentManager.findFragmentById(R.id.containerHome)!!.requireView().findViewById<BelriRexWebView>(R.id.custom_web_view).JsBridge(home).goToMerchantPage(" ")
        idle()
        val merchant = home.supportFragmentManager.findFragmentByTag(MerchantViewFragment::class.java.name) as MerchantViewFragment
        assertEquals(listOf(true, 0), listOf(merchant.isResumed, merchant.childFragmentManager.fragments.filterIsInstance<MerchantShopFragment>().size))
    }
}
