package com.belrirex.app.android.deal_details.fragments

import android.view.View
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewFragmentTest : AppTest() {

    // a product page's "all reviews" lists other buyers' reviews, and its write-review button opens the review form
    @Test
    fun reviewsListedAndFormOpened() {
        signIn(2)
        val home = startHome()
        openProduct(home, 1006).mReviewTextView.performClick()
        idle()
        // The review list is tagged with its class name.
        val reviews = home.supportFragmentManager.findFragmentByTag(ReviewFragment::class.java.name) as ReviewFragment
        // Only one review, "Great sound", is expected for deal 1006.
        assertEquals(listOf("Great sound"), reviews.reviews.map { it.comments })
        reviews.requireView().findViewById<View>(R.id.textForOnComment).performClick()
        idle()
        // the feed's review form (app.feed.viewmodel.ReviewDialogFragment, whose test posts through it) for this product
        val form = home.fragmentManager.findFragmentByTag("dialog") as app.feed.viewmodel.ReviewDialogFragment
        assertEquals(1006, form.productId)
    }
}
