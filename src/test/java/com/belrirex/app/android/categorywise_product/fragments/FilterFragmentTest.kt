package com.belrirex.app.android.categorywise_product.fragments

import android.view.View
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterFragmentTest : AppTest() {

    // C3: the listing puts the price filter beside it; tapping a range reloads the listing inside that range
    @Test
    fun priceRangeFiltersListing() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val listing = NewCategoryWiseFragment.newInstanceWithSubCategory(true, 2, 0, 0, "Electronics", true, 0, "", 0, false, 0)
        home.supportFragmentManager.beginTransaction().replace(R.id.containerHome, listing).addToBackStack(null).commit()
        idle()
        val filter = home.supportFragmentManager.findFragmentById(R.id.filterFragment) as FilterFragment
        val ranges = filter.mPriceRecylerview
        ranges.measure(0, 0); ranges.layout(0, 0, 1080, 1920)
        assertEquals(3, ranges.adapter!!.itemCount)
        ranges.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        val filtered = home.supportFragmentManager.findFragmentById(R.id.containerHome) as NewCategoryWiseFragment
        assertEquals(listOf(1005), filtered.listOfNewCate.map { it.dealId })
        assertEquals(View.VISIBLE, filtered.clearFilterBtn.visibility)
    }
}
