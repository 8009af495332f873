package com.belrirex.app.android.product_review

import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProductReviewFormFragmentTest : AppTest() {

    // with a question unanswered the review form asks for the complete review and stays open to submit;
    // with all six answered, submit takes the review and turns off
    @Test
    fun reviewFormNeedsEveryAnswer() {
        val home = startHome()
        // nothing in the app opens the review form: added by hand
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, ProductReviewFormFragment()).addToBackStack(null).commit()
        idle()
        val form = home.supportFragmentManager.fragments.filterIsInstance<ProductReviewFormFragment>().single()
        // Five questions are answered, Q3 and Q5 with their second option; Q6 is left out so the
        // form is incomplete.
        listOf(form.Q1Check1, form.Q2Check1, form.Q3Check2, form.Q4Check1, form.Q5Check2).forEach { it.performClick() }
        form.mSubmitBtn.performClick()
        // No idle before this check: the toast is already there, so the check runs at once on the
        // click.
        assertEquals("প্রোডাক্টের সম্পূর্ণ রিভিউ দিন", ShadowToast.getTextOfLatestToast())
        assertTrue(form.mSubmitBtn.isEnabled)
        form.Q6Check1.performClick()
        form.mSubmitBtn.performClick()
        // An accepted submit disables the button.
        assertFalse(form.mSubmitBtn.isEnabled)
    }
}
