package com.belrirex.app.android.categorywise_product.fragments

import android.view.View
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment
import com.belrirex.app.android.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterFragmentTest : AppTest() {

    // a category push opens the listing, which puts the price filter beside it; tapping a range reloads the listing inside that range
    @Test
    fun priceRangeFiltersListing() {
        // Type 2 opens category 2 with no sub-categories, sorted ascending, and the price filter
        // is placed beside it.
        val home = push("notificationType" to "2", "categoryId" to "2", "subcategoryId" to "0", "subSubcategoryId" to "0", "sortingOption" to "1", "sortType" to "asc")
        val filter = home.supportFragmentManager.findFragmentById(R.id.filterFragment) as FilterFragment
        assertEquals(3, filter.mPriceRecylerview.adapter!!.itemCount)
        // Row 2, the third price range, holds only deal 1005.
        filter.mPriceRecylerview.row(2).performClick()
        idle()
        val filtered = home.supportFragmentManager.findFragmentById(R.id.containerHome) as NewCategoryWiseFragment
        assertEquals(listOf(1005), filtered.listOfNewCate.map { it.dealId })
        // The clear button shows only once a filter is applied.
        assertEquals(View.VISIBLE, filtered.clearFilterBtn.visibility)
    }
}
