package com.belrirex.app.android.search

import android.content.Intent
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ElasticSearchTest : AppTest() {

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
