package com.belrirex.app.android.categorywise_product.fragments

import app.dealdetails.DealDetailsFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WishlistFragmentTest : AppTest() {

    // a signed-in user hearts a product opened from its link; the drawer's wishlist syncs it to the server wishlist, which the screen then lists
    @Test
    fun wishlistSyncsLocalDealsAndLists() {
        signIn(1)
        val home = link("https://shop.example/product/1004")
        (home.supportFragmentManager.findFragmentByTag(DealDetailsFragment.getFragmentTag()) as DealDetailsFragment).wishlistButton.performClick()
        // Opening the wishlist from the drawer pushes the local heart to the server; the store is
        // checked only after that.
        drawerItem(home, R.id.favList)
        assertEquals(listOf(1004), backend.store["wishlist"].filter { it["CustomerId"].asInt == 1 }.map { it["DealId"].asInt })
        val wishlist = home.supportFragmentManager.findFragmentById(R.id.containerHome) as WishlistFragment
        // The screen lists what the server holds, not only what is stored locally.
        assertEquals(listOf(1004), wishlist.wishlistItems.map { it.dealId })
    }
}
