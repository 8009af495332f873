package com.belrirex.app.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import app.checkout.web.HomeMainFragment
import app.dealdetails.DealDetailsFragment
import com.belrirex.app.android.activities.LoadingActivity
import com.belrirex.app.android.app_intro.IntroActivity
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

@RunWith(RobolectricTestRunner::class)
class LaunchTest : AppTest() {

    /**
     * LoadingActivity with an empty intent, as the launcher starts it; the idle lets the config
     * call answer before its next activity is read.
     */
    private fun launch(): ShadowActivity {
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        idle()
        return shadowOf(loading)
    }

    // the app config comes from the backend, then a returning user lands on the home page
    @Test
    fun launchOpensHome() {
        // This is the value skipping the intro writes (checked in firstLaunchShowsIntro), so this
        // launch counts as a returning user.
        RuntimeEnvironment.getApplication().getSharedPreferences("appIntro", Context.MODE_PRIVATE).edit().putInt("intro", 11).commit()
        val next = launch().nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        idle()
        assertNotNull(home.supportFragmentManager.findFragmentByTag(HomeMainFragment.getClassName()))
    }

    // the first launch shows the intro slides once; skipping them opens home and the intro is not shown again
    @Test
    fun firstLaunchShowsIntro() {
        // No intro value is written, so this is a first launch.
        val loading = launch()
        val next = loading.nextStartedActivity
        assertEquals(IntroActivity::class.java.name, next.component?.className)
        // nextStartedActivity takes each intent off the queue; null here means LoadingActivity
        // started the intro and not home as well.
        assertNull(loading.nextStartedActivity)
        val intro = Robolectric.buildActivity(IntroActivity::class.java, next).setup().get()
        assertEquals(3, intro.findViewById<ViewPager>(R.id.viewpager_intro).adapter!!.count)
        intro.findViewById<Button>(R.id.skipBtn).performClick()
        // There is no idle before this read, so the skip starts home synchronously.
        assertEquals(HomeActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
        // Skipping writes 11, the same value startHome writes for a returning user.
        assertEquals(11, intro.getSharedPreferences("appIntro", Context.MODE_PRIVATE).getInt("intro", 0))
    }

    // a shop link from outside reaches the loading screen through the manifest, and opens the product it names
    @Test
    fun shopLinkOpensProduct() {
        // CATEGORY_BROWSABLE is what a browser adds; the manifest's filter has to accept it for
        // the lookup below to find LoadingActivity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://m.shop.example/product/1005/smartphone-x2-pro")).addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity goes by the manifest's intent filters, so this checks that the link is
        // declared, not only how it is routed.
        val found = RuntimeEnvironment.getApplication().packageManager.resolveActivity(link, 0)
        assertEquals(LoadingActivity::class.java.name, found?.activityInfo?.name)
        val home = startHome(link)
        val product = home.supportFragmentManager.findFragmentByTag(DealDetailsFragment.getFragmentTag()) as DealDetailsFragment
        // 1005 is the id in the link's path.
        assertEquals(1005, product.product!!.dealId)
    }
}
