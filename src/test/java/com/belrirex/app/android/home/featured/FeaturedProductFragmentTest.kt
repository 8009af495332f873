package com.belrirex.app.android.home.featured

import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.featured.fragment.FeaturedProductFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeaturedProductFragmentTest : AppTest() {

    // nothing opens this screen; shown in a pager, it lists the featured deals
    @Test
    fun listsFeaturedDeals() {
        val home = startHome()
        val fragment = FeaturedProductFragment()
        // commitNow creates the view before the hint is set.
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, fragment).commitNow()
        // A pager sets this hint when it shows the page; setting it here starts the load.
        @Suppress("DEPRECATION")
        fragment.userVisibleHint = true
        idle()
        // Deals with no Featured field are left out by the null-safe read.
        val featured = backend.store["deals"].filter { it["Featured"]?.asInt == 1 }.map { it["DealId"].asInt }
        // Both sides are sorted, so only the set of ids is compared.
        assertEquals(featured.sorted(), fragment.products.map { it.dealId }.sorted())
    }
}
