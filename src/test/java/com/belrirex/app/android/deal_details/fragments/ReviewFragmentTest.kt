package com.belrirex.app.android.deal_details.fragments

import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReviewFragmentTest : AppTest() {

    // a product page's "all reviews" lists other buyers' reviews, and its write-review button opens the review form
    @Test
    fun reviewsListedAndFormOpened() {
        signIn(2)
        val home = startHome()
        openProduct(home, 1006).mReviewTextView.performClick()
        idle()
        val reviews = home.supportFragmentManager.findFragmentByTag(ReviewFragment::class.java.name) as ReviewFragment
        assertEquals(listOf("Great sound"), reviews.reviews.map { it.comments })
        reviews.requireView().findViewById<View>(R.id.textForOnComment).performClick()
        idle()
        // the feed's review form (app.feed.viewmodel.ReviewDialogFragment, whose test posts through it) for this product
        val form = home.fragmentManager.findFragmentByTag("dialog") as app.feed.viewmodel.ReviewDialogFragment
        assertEquals(1006, form.productId)
    }

    // a product with more reviews than the first page, three of them empty (not shown): scrolling on shows each of the rest once
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun nextPageFollowsTheFirst() {
        val comments = (0 until 14).map { if (it in listOf(1, 3, 5)) "" else "review $it" }
        comments.forEachIndexed { k, c ->
            backend.store.add("ratings", "Id", JsonObject().apply { addProperty("DealId", 1006); addProperty("RaterId", 1); addProperty("Rating", 4)
                addProperty("Comments", c); add("Images", JsonArray()); addProperty("InsertedOn", "2026-12-10T08:%02d:00".format(59 - k)) })
        }
        signIn(2)
        val home = startHome()
        openProduct(home, 1006).mReviewTextView.performClick()
        idle()
        val reviews = home.supportFragmentManager.findFragmentByTag(ReviewFragment::class.java.name) as ReviewFragment
        reviews.mRecyclerView.scrollBy(0, 5000)
        repeat(2) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); idle() }
        assertEquals(comments.filter { it.isNotEmpty() } + "Great sound", reviews.reviews.map { it.comments })
    }
}
