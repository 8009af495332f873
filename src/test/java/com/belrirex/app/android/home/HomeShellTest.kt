package com.belrirex.app.android.home

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.analytics.AppPrefs
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.activities.LoadingActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeShellTest : AppTest() {

    @Before
    fun returningUser() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("appIntro", Context.MODE_PRIVATE).edit().putInt("intro", 11).commit()
        signIn(1)
    }

    private fun start(launch: Intent = Intent()): HomeActivity {
        val loading = Robolectric.buildActivity(LoadingActivity::class.java, launch).setup().get()
        idle()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(loading).nextStartedActivity).setup().get()
        idle()
        return home
    }

    // S3: logging out from the drawer debits the install points and clears the session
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

    // S9: a tapped push notification goes through the loading screen to the screen of its type
    @Test
    fun pushNotificationOpensItsScreen() {
        val fcm = Bundle().apply {
            putString("notificationType", "2"); putString("categoryId", "1"); putString("subcategoryId", "0")
            putString("subSubcategoryId", "0"); putString("sortingOption", "1"); putString("sortType", "desc")
        }
        val home = start(Intent().putExtra("isFcmNotification", 170718).putExtra("fcmBundle", fcm))
        assertNotNull(home.supportFragmentManager.findFragmentByTag("NewCategoryWiseFragment"))
    }
}
