/*
 * Builds and posts one high-priority notification that opens FakeAppReportActivity when tapped,
 * and only when the user preference allows it. The context field must be assigned before any other
 * member is used, because the channel id, the channel name and the notification id are read lazily
 * from string resources on first access. showNotification checks the preference, then calls
 * buildNotification and posts the result under the id from resources. On Android O and later,
 * buildNotification registers the channel before it returns the configured builder.
 */
package notifier

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.FakeAppReportActivity
import settings.SettingsStore

object NotificationHelper {
    /**
     * This must be set before first use, or reading it throws
     * UninitializedPropertyAccessException. The lazy strings below are resolved once, using the
     * context assigned at that moment.
     */
    lateinit var context: Context

    private val channelIdKey by lazy { context.getString(R.string.catch__notification_channel_id) }
    private val channelNameKey by lazy { context.getString(R.string.catch__notification_channel_name) }
    /**
     * Unlike the two values above, this holds the Lazy object itself, so callers read
     * notifyIdKey.value. showNotification parses it with toInt.
     */
    val notifyIdKey = lazy { context.getString(R.string.catch__notification_notify_id) }

    fun buildNotification(): NotificationCompat.Builder {
        val builder = when {
            SDK_INT < Build.VERSION_CODES.O -> NotificationCompat.Builder(
                context,
                channelIdKey
            )

            else -> {
                // This runs on every build. Creating a channel again with an id that already
                // exists does not add a second channel.
                val mChannel = NotificationChannel(
                    channelIdKey,
                    channelNameKey,
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    setShowBadge(true)
                }
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(mChannel)
                NotificationCompat.Builder(context, channelIdKey)
            }
        }
        val it = Intent(context, FakeAppReportActivity::class.java)
        // From Android S on, a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there. FLAG_UPDATE_CURRENT reuses the PendingIntent for request code 0 and updates
        // its extras.
        val flag =
            if (SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val resultPendingIntent = PendingIntent.getActivity(context, 0, it, flag)
        return builder.apply {
            setSmallIcon(R.drawable.__ic_jarvis_notification)
            setContentTitle(context.getString(R.string.catch__notification_title))
            setContentText(context.getString(R.string.catch__notification_message))
            priority = NotificationCompat.PRIORITY_HIGH
            setAutoCancel(true)
            setContentIntent(resultPendingIntent)
        }
    }

    fun showNotification() {
        // Notifications are on by default: a missing preference counts as true.
        val isReceiveNotification = SettingsStore.getPreferences().getBoolean("property_is_receive_notification", true)
        when (isReceiveNotification) {
            false -> Unit
            // The takeIf result is discarded. It only wraps notify so that a failure, such as a
            // resource id string that is not a number, is printed instead of thrown.
            true -> NotificationManagerCompat.from(context)
                .takeIf { notificationManager ->
                    try {
                        notificationManager.notify(notifyIdKey.value.toInt(), buildNotification().build())
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
        }
    }
}
