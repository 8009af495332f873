package com.belrirex.app.android.my_ajker_deal

import android.content.Context
import android.content.Intent
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReferralShareFragmentTest : AppTest() {

    // A verified user signed in earlier, opening home from a link with the given extra
    private fun home(userId: Int, extra: String): HomeActivity {
        signIn(userId)
        RuntimeEnvironment.getApplication().getSharedPreferences("UserVrification", Context.MODE_PRIVATE).edit().putInt("userVerify", 1).commit()
        return startHome { putExtra(extra, true) }
    }

    // A14: sharing shows the user's own referral code from the server
    @Test
    fun shareReferralCode() {
        val share = home(1, "shareCoupon").supportFragmentManager.fragments.filterIsInstance<ReferralShareFragment>().single()
        assertEquals("RAHIM1", share.shareCouponIdTV.text.toString())
    }

    // A14: applying a friend's code credits the referral on the server
    @Test
    fun applyFriendsCode() {
        val apply = home(2, "applyCoupon").supportFragmentManager.fragments.filterIsInstance<MyCouponApplyFragment>().single()
        apply.applyCoupon.setText("RAHIM1")
        apply.applyCouponBtn.performClick()
        idle()
        assertTrue(backend.store["transactions"].any { it["UserId"].asInt == 2 && it["SourceType"].asString == "Referral" })
    }
}
