package com.belrirex.app.android.home

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.analytics.AppPrefs
import app.checkout.web.HomeMainFragment
import app.remote.model.HomeViewType
import app.ui.opinion.CustomerOpinionFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.activities.LoadingActivity
import com.google.android.material.navigation.NavigationView
import f.a.a.a.slider.ImageSlider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.TimerTask

@RunWith(RobolectricTestRunner::class)
class HomeShellTest : AppTest() {

    @Before
    fun returningUser() = signIn(1)

    private fun start(launch: Intent = Intent()) = startHome(launch)

    // logging out from the drawer debits the install points and clears the session
    @Test
    fun logoutDebitsPointsAndSignsOut() {
        val home = start()
        val menu = home.findViewById<NavigationView>(R.id.nav_view).menu
        home.onNavigationItemSelected(menu.findItem(R.id.loginFragment))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(AppPrefs(home).isLoggedIn)
        val debit = backend.store["transactions"].last()
        assertEquals(listOf(1, 50, "Debit"), listOf(debit["UserId"].asInt, debit["Amount"].asInt, debit["TransactionType"].asString))
    }

    // a push's notification, tapped, goes through the loading screen to the screen of its type
    @Test
    fun pushNotificationOpensItsScreen() {
        val home = push("notificationType" to "2", "title" to "Fashion week", "categoryId" to "1", "subcategoryId" to "0",
            "subSubcategoryId" to "0", "sortingOption" to "1", "sortType" to "desc")
        assertNotNull(home.supportFragmentManager.findFragmentByTag("NewCategoryWiseFragment"))
    }

    // A group push with no group id opens the user's groups
    @Test
    fun groupPushWithoutGroupIdOpensGroups() {
        val home = push("notificationType" to "17", "title" to "Your group")
        assertNotNull(home.supportFragmentManager.findFragmentByTag(com.belrirex.app.android.group_buy.GroupBuyCreatedGroupListFragment.getFragmentName()))
    }

    // the drawer's opinion item opens the complaint form, which posts a complaint about an order with its booking code
    @Test
    fun drawerOpinionPostsComplaint() {
        val home = start()
        drawerItem(home, R.id.customer_opinion)
        val opinion = home.supportFragmentManager.findFragmentById(R.id.containerHome) as CustomerOpinionFragment
        opinion.etComplainBookingCode.setText("5002")
        opinion.etComplainName.setText("Rahim Uddin")
        opinion.etComplainMobileNo.setText("01712345678")
        opinion.etComplainDetailsOpinion.setText("Late delivery")
        opinion.requireView().findViewById<android.view.View>(R.id.btnComplainSubmit).performClick()
        idle()
        assertEquals("Late delivery", backend.store.find("orders", "CouponId", 5002)!!["Complaint"].asString)
        assertEquals(opinion.getString(R.string.opinion_submit_success), ShadowToast.getTextOfLatestToast())
    }

    // the home page has its six tabs, and the home feed fills its rows from the backend
    @Test
    fun homePageShowsTabsAndFeed() {
        val home = start()
        val main = home.supportFragmentManager.findFragmentByTag(HomeMainFragment.getClassName()) as HomeMainFragment
        assertEquals(6, main.pagerAdapter.count)
        val feed = main.pagerAdapter.homeFragment
        assertEquals(backend.store["brands"].size.coerceAtMost(20), feed.getBrandList().size)
        assertTrue(feed.flashDeals.isNotEmpty())
        assertEquals(backend.store["banners"].count { it["PageName"].asString == "home" }, feed.bannerList.size)
        assertTrue(feed.getHomeItems().any { it.homeViewType == HomeViewType.TYPE_RECOMMENDED_DEAL })
    }

    // the first app open of the day credits the day's points once
    @Test
    fun firstOpenOfTheDayCreditsPoints() {
        val before = backend.store["transactions"].size
        start()
        val credits = backend.store["transactions"].drop(before).filter { it["SourceType"].asString == "dopen" }
        assertEquals(listOf(2), credits.map { it["Amount"].asInt })
    }

    // the home page's banner slider scrolls on a timer; its thread ends when the home screen is destroyed
    @Test
    fun sliderTimerEndsWithHomeScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("appIntro", Context.MODE_PRIVATE).edit().putInt("intro", 11).commit()
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        idle()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(loading).nextStartedActivity).setup()
        idle()
        homeRow(home.get(), HomeViewType.TYPE_BANNER_SLIDER)
        val timer = ImageSlider.scrollTimer!!
        home.pause().stop().destroy()
        assertThrows(IllegalStateException::class.java) { timer.schedule(object : TimerTask() { override fun run() {} }, 0) }
    }
}
