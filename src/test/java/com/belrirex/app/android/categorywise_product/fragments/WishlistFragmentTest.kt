package com.belrirex.app.android.categorywise_product.fragments

import app.wishlist.db.WishlistDbHelper
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class WishlistFragmentTest : AppTest() {

    // C6: a signed-in user's locally hearted deal is synced to the server wishlist, which the screen then lists
    @Test
    fun wishlistSyncsLocalDealsAndLists() {
        val app = RuntimeEnvironment.getApplication()
        signIn(1)
        WishlistDbHelper(app).insertDealId(1004)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.onOptionsItemSelected(RoboMenuItem(R.id.favList))
        idle()
        assertEquals(listOf(1004), backend.store["wishlist"].filter { it["CustomerId"].asInt == 1 }.map { it["DealId"].asInt })
        val wishlist = home.supportFragmentManager.findFragmentById(R.id.containerHome) as WishlistFragment
        assertEquals(listOf(1004), wishlist.wishlistItems.map { it.dealId })
    }
}
