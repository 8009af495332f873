package com.belrirex.app.android.broadcast_receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity

class ReminderBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // liveId is both the PendingIntent request code and the notification id, so each live
        // keeps its own; a missing extra gives 0 and shares that slot.
        val liveId = intent.getIntExtra("liveId", 0)
        val videoTitle = intent.getStringExtra("videoTitle") ?: "Live"
        // trim drops the stray space when the date or time is missing; with both missing the text
        // is empty.
        val liveTime = "${intent.getStringExtra("liveDate") ?: ""} ${intent.getStringExtra("fromTime") ?: ""}".trim()

        val openIntent = Intent(context, HomeActivity::class.java).apply {
            putExtra("liveId", liveId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // FLAG_IMMUTABLE is required from Android 12 on; FLAG_ONE_SHOT lets the intent be sent
        // once.
        val pendingIntent = PendingIntent.getActivity(context, liveId, openIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

        val channelId = context.getString(R.string.notification_channel_id)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; creating an existing channel id again keeps the user's
        // settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(videoTitle)
            .setContentText(liveTime)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        notificationManager.notify(liveId, notification)
    }
}
