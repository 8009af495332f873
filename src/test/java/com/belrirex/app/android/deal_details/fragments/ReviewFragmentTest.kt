package com.belrirex.app.android.deal_details.fragments

import android.app.Activity
import android.os.Bundle
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewFragmentTest : AppTest() {

    // P12: the deal's reviews are listed; after sign-in the review form posts a rating with its comment
    @Test
    fun reviewsListedAndPosted() {
        signIn(1)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val reviews = ReviewFragment()
        reviews.arguments = Bundle().apply { putInt("dealId", 1006); putString("url", "") }
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, reviews, ReviewFragment::class.java.name)
            .addToBackStack(ReviewFragment::class.java.name).commit()
        idle()
        assertEquals(listOf("Great sound"), reviews.reviews.map { it.comments })
        reviews.onActivityResult(9923, Activity.RESULT_OK, null)
        idle()
        val form = reviews.reviewDialog
        form.ratingBar.rating = 4f
        form.commentInput.setText("Loud and clear")
        form.submitButton.performClick()
        idle()
        val posted = backend.store["ratings"].last()
        assertEquals(4, posted.get("Rating").asInt)
        assertEquals("Loud and clear", posted.get("Comments").asString)
    }
}
