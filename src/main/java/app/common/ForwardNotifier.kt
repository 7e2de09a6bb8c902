package app.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.ads2.MessageLogEntry
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEvents
import dev.trei.priviria.analytics.NotificationKind

/** Posts the local result notification of a forwarded message and tells [sink] it was shown. */
class ForwardNotifier(
    val context: Context,
    private val sink: (AnalyticsEvent) -> Unit,
) {
    fun post(entry: MessageLogEntry, kind: NotificationKind, text: String) {
        val manager = NotificationManagerCompat.from(context)
        // Without the permission or with notifications turned off nothing is shown.
        if (!manager.areNotificationsEnabled()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Forwarding results", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(entry.sender)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        manager.notify(entry.id.toInt(), notification)
        sink(AnalyticsEvents.buildEvent("notification_shown", kind))
    }

    private companion object {
        const val CHANNEL = "forward_results"
    }
}
