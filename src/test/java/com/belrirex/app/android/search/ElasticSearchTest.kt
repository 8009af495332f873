package com.belrirex.app.android.search

import android.content.Intent
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.home.HomeActivity
import com.belrirex.app.android.search.activity.ElasticSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ElasticSearchTest : AppTest() {

    // P3: typing shows the matching categories and products; the submitted key opens the results on the home screen
    @Test
    fun legacySearchSuggestsAndSubmits() {
        val search = Robolectric.buildActivity(ElasticSearchActivity::class.java, Intent().putExtra("from", "home")).setup().get()
        search.searchEditText.setText("smartphone")
        idle()
        assertEquals(listOf(1004, 1005), search.productList.map { it.dealId })
        assertEquals(1, search.categoryList.size)
        search.onQueryTextSubmit("smartphone")
        val next = shadowOf(search).nextStartedActivity
        assertEquals("smartphone", next.getStringExtra("key"))
        assertEquals(true, next.getBooleanExtra("ElasticSearchActivity", false))
    }

    // P4: the home screen, handed a key by the search screen, opens the results for it
    @Test
    fun categorywiseResultsListDeals() {
        val intent = Intent().putExtra("ElasticSearchActivity", true).putExtra("key", "phone")
            .putExtra("categoryId", 2).putExtra("flag", 0)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle()
        controller.newIntent(intent)
        idle()
        val home = controller.get()
        val results = home.supportFragmentManager.fragments.filterIsInstance<ElasticSearchCategorywiseFragment>().single()
        assertEquals(listOf(1004, 1005, 1006), results.products.map { it.dealId }.sorted())
        assertEquals(3, results.totalCount)
    }
}
