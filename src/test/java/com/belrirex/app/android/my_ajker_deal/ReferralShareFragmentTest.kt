package com.belrirex.app.android.my_ajker_deal

import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReferralShareFragmentTest : AppTest() {

    // the drawer's "share my code" shows the user's own referral code from the server
    @Test
    fun shareReferralCode() {
        // The expected code below is whatever the backend holds for user 2, so this id and that
        // literal must change together.
        signIn(2)
        val home = startHome()
        drawerItem(home, R.id.menu_item_coupon_share)
        // single() fails both when the drawer item opened no share screen and when it stacked a
        // second one.
        val share = home.supportFragmentManager.fragments.filterIsInstance<ReferralShareFragment>().single()
        assertEquals("KARIMA2", share.shareCouponIdTV.text.toString())
    }

    // a friend's code applied from the drawer's "apply a code" credits both users and shows the server's message;
    // the same code in the drawer header's referral field then shows that a code was used already
    @Test
    fun applyFriendsCode() {
        signIn(2)
        val home = startHome()
        drawerItem(home, R.id.menu_item_coupon_apply)
        val apply = home.supportFragmentManager.fragments.filterIsInstance<MyCouponApplyFragment>().single()
        apply.applyCoupon.setText("RAHIM1")
        apply.applyCouponBtn.performClick()
        idle()
        // Only the referral credits are kept, in store order: the code's owner (user 1) is
        // credited first, then the user who applied it (user 2).
        val credited = backend.store["transactions"].filter { it["SourceType"].asString == "Referral" }
        assertEquals(listOf(1, 2), credited.map { it["UserId"].asInt })
        // The amount comes from the applier's own credit, so the message follows the server's
        // amount rather than a fixed number.
        assertEquals("${credited[1]["Amount"].asInt} points for you and Rahim Uddin", ShadowToast.getTextOfLatestToast())
        // User 2 has just used a code, so this second attempt through the header field must be
        // refused.
        home.referralEdtText.setText("RAHIM1")
        home.referralApply.performClick()
        idle()
        assertEquals("You have already used a referral code", ShadowToast.getTextOfLatestToast())
    }
}
