package com.belrirex.app.android.category_selection

import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewCategoryWiseTest : AppTest() {

    // C2: a category's products come from the backend with its classified row; the price tab sorts them cheapest first
    @Test
    fun listingLoadsAndSortsByPrice() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val listing = NewCategoryWiseFragment.newInstanceWithSubCategory(true, 2, 0, 0, "Electronics", true, 0, "", 0, false, 0)
        home.supportFragmentManager.beginTransaction().replace(R.id.containerHome, listing).addToBackStack(null).commit()
        idle()
        assertEquals(listOf(1004, 1005, 1006), listing.listOfNewCate.filter { it.dealId != 0 }.map { it.dealId }.sorted())
        assertEquals(1, listing.listOfNewCate.count { it.isClassified })
        assertEquals(2, listing.mRecyclerViewWithOutChild.adapter!!.itemCount)
        listing.mPriceLayout.performClick()
        idle()
        assertEquals(listOf(1006, 1004, 1005), listing.listOfNewCate.filter { it.dealId != 0 }.map { it.dealId })
    }
}
