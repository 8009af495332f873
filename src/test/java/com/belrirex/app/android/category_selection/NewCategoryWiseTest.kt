package com.belrirex.app.android.category_selection

import com.belrirex.app.android.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewCategoryWiseTest : AppTest() {

    // a category link lists that category's products with its classified row; the price tab sorts them cheapest first, a second tap dearest first
    @Test
    fun listingLoadsAndSortsByPrice() {
        val home = link("https://shop.example/category/electronics")
        val listing = home.supportFragmentManager.findFragmentByTag(NewCategoryWiseFragment::class.java.simpleName) as NewCategoryWiseFragment
        // Entries with dealId 0 are left out, and the ids are sorted because the load order is not
        // checked here.
        assertEquals(listOf(1004, 1005, 1006), listing.listOfNewCate.filter { it.dealId != 0 }.map { it.dealId }.sorted())
        assertEquals(1, listing.listOfNewCate.count { it.isClassified })
        // The first tap sorts by ascending price, 1006 cheapest; the second reverses it.
        listing.mPriceLayout.performClick()
        idle()
        assertEquals(listOf(1006, 1004, 1005), listing.listOfNewCate.filter { it.dealId != 0 }.map { it.dealId })
        listing.mPriceLayout.performClick()
        idle()
        assertEquals(listOf(1005, 1004, 1006), listing.listOfNewCate.filter { it.dealId != 0 }.map { it.dealId })
    }
}
