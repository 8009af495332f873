package com.belrirex.app.android.product_comment

import android.view.View
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductCommentFragmentTest : AppTest() {

    // from a product page, a signed-in user's comment is posted and the list reloads with it
    @Test
    fun commentIsPostedAndListed() {
        // Posting a comment needs a signed-in user.
        signIn(2)
        val home = startHome()
        openProduct(home, 1006).requireView().findViewById<View>(R.id.deal_details_comment).performClick()
        idle()
        // The comment screen is tagged with its class name.
        val comments = home.supportFragmentManager.findFragmentByTag(ProductCommentFragment::class.java.name) as ProductCommentFragment
        comments.mCommentBoxEt.setText("Battery lasts two days")
        comments.mPostCmtBtn.performClick()
        idle()
        // single() relies on the comments store starting empty, so the posted comment is its only
        // entry.
        assertEquals(1006, backend.store["comments"].single().get("DealId").asInt)
        assertEquals("Battery lasts two days", backend.store["comments"].single().get("ProductComments").asString)
        // The reloaded list holds exactly the new comment.
        assertEquals(listOf("Battery lasts two days"), comments.comments.map { it.productComments })
    }
}
