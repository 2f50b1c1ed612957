package com.evvatec.android.jarvis.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.R

/** The app's own notifications (the danger notification is notifier.NotificationHelper's). */
object NotificationHelper {

    enum class Channel(val id: String, @StringRes val nameRes: Int) {
        REALTIME_MONITORING("realtime_monitoring", R.string.notification_channel_realtime_protection)
    }

    enum class NotificationType(val id: Int, val channel: Channel) {
        REALTIME_MONITORING(2001, Channel.REALTIME_MONITORING)
    }

    fun createNotification(
        type: NotificationType,
        title: String,
        text: String,
        pendingIntent: PendingIntent?,
    ): NotificationCompat.Builder {
        val context = MainApplication.getApplicationContext()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                NotificationChannel(type.channel.id, context.getString(type.channel.nameRes), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(context, type.channel.id)
            .setSmallIcon(R.drawable.__ic_jarvis_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
    }
}
