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

    // a push shows a notification whose tap opens the app through the loading screen with the push's data; the user's
    // notification it carries is marked seen at the backend
    @Test
    fun pushShowsNotificationOpeningTheApp() {
        // The service is built and created through Robolectric so it has a context to reach the
        // notification manager.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm.googleapis.com").addData("notificationType", "5")
            .addData("title", "New phone").addData("shortDescription", "Smartphone X2 Pro is here").addData("dealId", "1005").addData("notificationAssignedId", "2").build())
        // Lets any work the message queued run before the notification is read.
        idle()
        // single() fails if the push posted no notification or more than one.
        val posted = shadowOf(service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("New phone", shadowOf(posted).contentTitle)
        val open = shadowOf(posted.contentIntent).savedIntent
        assertEquals(LoadingActivity::class.java.name, open.component?.className)
        assertEquals("1005", open.getBundleExtra("fcmBundle")?.getString("dealId"))
        // The default 0 makes a missing extra fail this check instead of passing it.
        assertEquals(170718, open.getIntExtra("isFcmNotification", 0))
        // The backend status is read only after the tapped intent has started home.
        startHome(open)
        assertEquals(3, backend.store["notifications"].single { it["notificationAssignedId"]?.asInt == 2 }["notificationStatus"].asInt)
    }
}
