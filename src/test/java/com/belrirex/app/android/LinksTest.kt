package com.belrirex.app.android

import android.content.Intent
import android.net.Uri
import app.checkout.web.HomeMainFragment
import app.dealdetails.DealDetailsFragment
import app.earnmoney.EarnMoneyParentFragment
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment
import com.belrirex.app.android.group_buy.group_buy_v2.GroupBuyListingPage
import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinksTest : AppTest() {

    /**
     * Each link starts the app fresh through LoadingActivity; the home screen's fragment manager
     * is returned.
     */
    private fun open(link: String) = startHome(Intent(Intent.ACTION_VIEW, Uri.parse(link))).supportFragmentManager

    // the income, free-buy and group-buy links open the earn-money home, the free products and the group buys
    @Test
    fun mainLinksOpenTheirScreens() {
        val income = open("https://m.shop.example/incomemain")
        // These screens share the literal tag "Some Tag", so only the type tells them apart; the
        // income link also adds EarnMoneyNewFragment under its class name.
        assertTrue(income.findFragmentByTag("Some Tag") is EarnMoneyParentFragment)
        assertTrue(income.findFragmentByTag(EarnMoneyNewFragment::class.java.name) is EarnMoneyNewFragment)
        assertTrue(open("https://m.shop.example/getfreemain").findFragmentByTag("Some Tag") is LorreTec_List_Fragment)
        assertTrue(open("https://m.shop.example/groupbuymain").findFragmentByTag("Some Tag") is GroupBuyListingPage)
    }

    // a shared free-buy group's link and a group buy's link open the product for that group
    @Test
    fun groupLinksOpenProductForGroup() {
        // The path's last segment is the group id, and it lands in eventId for both free and
        // group-buy links.
        for ((link, group) in listOf("https://m.shop.example/product/1001/free/1" to 1, "https://m.shop.example/product/1001/groupbuy/2" to 2)) {
            val product = open(link).findFragmentByTag(DealDetailsFragment.getFragmentTag()) as DealDetailsFragment
            // Both ids are compared in one list, so a failure shows both.
            assertEquals(listOf(1001, group), listOf(product.product!!.dealId, product.eventId))
        }
    }

    // A product or feed link whose id is not a number opens the home page
    @Test
    fun linkWithBadIdOpensHome() {
        for (link in listOf("https://m.shop.example/product/abc", "https://m.shop.example/feed/abc")) {
            // A non-numeric id leaves the app on HomeMainFragment and doesn't stop the launch.
            assertTrue(open(link).findFragmentByTag(HomeMainFragment.getClassName()) is HomeMainFragment)
        }
    }
}
