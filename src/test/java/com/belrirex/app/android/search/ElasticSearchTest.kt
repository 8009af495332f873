package com.belrirex.app.android.search

import android.content.Intent
import android.view.ViewGroup
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.row
import com.belrirex.app.android.search.activity.ElasticSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ElasticSearchTest : AppTest() {

    // nothing in the app opens the legacy search screen: it starts here with the one extra it reads, the key
    // its voice caller heard, which it hands at once to the home screen's results. Typed, it suggests the matching
    // categories and products; a category row opens that category's results on the home screen
    @Test
    fun legacySearchSuggestsAndOpensCategoryResults() {
        val home = startHome()
        val search = Robolectric.buildActivity(ElasticSearchActivity::class.java, Intent().putExtra("start voice search", "phone")).setup().get()
        idle()
        assertEquals("phone", shadowOf(search).nextStartedActivity.getStringExtra("key"))
        search.searchEditText.setText("phone")
        idle()
        assertEquals(listOf(1004, 1005, 1006), search.productList.map { it.dealId }.sorted())
        search.mCategorySearchRv.row(search.categoryList.indexOfFirst { it.categoryName == "এক্সেসরিজ" }).performClick()
        toHome(home, shadowOf(search).nextStartedActivity)
        val results = home.supportFragmentManager.fragments.filterIsInstance<ElasticSearchCategorywiseFragment>().single()
        assertEquals(listOf(1006), results.products.map { it.dealId })
    }

    // a results row bound to a deal whose shop has badges, then recycled for a deal whose shop has none, shows no badges
    @Test
    fun recycledRowDropsBadges() {
        val home = startHome()
        val search = Robolectric.buildActivity(ElasticSearchActivity::class.java, Intent().putExtra("start voice search", "cotton")).setup().get()
        idle()
        toHome(home, shadowOf(search).nextStartedActivity)
        val results = home.supportFragmentManager.fragments.filterIsInstance<ElasticSearchCategorywiseFragment>().single()
        val badged = results.products.indexOfFirst { it.merchantInfo.merchantRating > 0 && it.merchantInfo.merchantAwardName == "Gold" }
        val plain = results.products.indexOfFirst { it.merchantInfo.merchantRating == 0 }
        val awards = results.mRecyclerViewForSearchData.row(badged).findViewById<ViewGroup>(R.id.award_value)
        assertTrue(plain >= 0 && awards.childCount > 0)
        results.productAdapter.onBindViewHolder(results.mRecyclerViewForSearchData.findViewHolderForAdapterPosition(badged)!!, plain)
        assertEquals(0, awards.childCount)
    }
}
