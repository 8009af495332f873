package com.belrirex.app.android.product_comment

import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductCommentFragmentTest : AppTest() {

    // P11: a signed-in user's comment is posted and the list reloads with it
    @Test
    fun commentIsPostedAndListed() {
        signIn(1)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val comments = ProductCommentFragment().apply { dealId = 1006 }
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, comments, ProductCommentFragment::class.java.name)
            .addToBackStack(ProductCommentFragment::class.java.name).commit()
        idle()
        comments.mCommentBoxEt.setText("Battery lasts two days")
        comments.mPostCmtBtn.performClick()
        idle()
        assertEquals(1006, backend.store["comments"].single().get("DealId").asInt)
        assertEquals("Battery lasts two days", backend.store["comments"].single().get("ProductComments").asString)
        assertEquals(listOf("Battery lasts two days"), comments.comments.map { it.productComments })
    }
}
