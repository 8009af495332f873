package com.belrirex.app.android.notification

import app.checkout.web.HomeMainFragment
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest : AppTest() {

    // M9: the notification tab of home lists the user's notifications and the ones sent to everyone, newest first
    @Test
    fun notificationTabListsTheUsersNotifications() {
        signIn(1)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.selectTab(4)
        idle()
        val main = home.supportFragmentManager.findFragmentByTag(HomeMainFragment.getClassName()) as HomeMainFragment
        val tab = main.childFragmentManager.fragments.filterIsInstance<NotificationFragment>().single()
        assertEquals(listOf("New phone", "Order delivered", "Winter sale"), tab.notificationList.map { it.title })
    }
}
