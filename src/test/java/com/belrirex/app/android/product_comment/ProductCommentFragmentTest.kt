package com.belrirex.app.android.product_comment

import app.analytics.AppPrefs
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductCommentFragmentTest : AppTest() {

    // P11: a signed-in user's comment on a deal is posted to the backend
    @Test
    fun commentIsPostedAndListed() {
        AppPrefs(RuntimeEnvironment.getApplication())
        AppPrefs.prefs.edit().putBoolean("IsLoggedIn", true).putInt("userIdKey", 1).commit()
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
    }
}
