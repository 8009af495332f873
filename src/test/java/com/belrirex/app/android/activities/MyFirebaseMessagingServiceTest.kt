package com.belrirex.app.android.activities

import android.app.NotificationManager
import android.content.Context
import com.belrirex.app.android.AppTest
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest : AppTest() {

    // M8: a push shows a notification whose tap opens the loading screen with the push's data
    @Test
    fun pushShowsNotificationOpeningTheApp() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm.googleapis.com").addData("notificationType", "5")
            .addData("title", "Flash sale").addData("shortDescription", "Smartphone X2 Pro at 10% off").addData("dealId", "1005").build())
        idle()
        val posted = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Flash sale", shadowOf(posted).contentTitle)
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(LoadingActivity::class.java.name, open.component?.className)
        assertEquals("1005", open.getBundleExtra("fcmBundle")?.getString("dealId"))
        assertEquals(170718, open.getIntExtra("isFcmNotification", 0))
    }
}
