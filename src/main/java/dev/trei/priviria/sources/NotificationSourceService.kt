package dev.trei.priviria.sources

import android.app.Notification
import android.provider.Telephony
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.ads2.SettingsStore
import app.delivery2.ForwardingManager
import app.delivery2.MessageUtils
import dev.trei.priviria.domain.CallKind
import dev.trei.priviria.domain.ClassifiedNotification
import dev.trei.priviria.domain.IncomingMessage
import dev.trei.priviria.domain.OngoingCallPatterns
import dev.trei.priviria.domain.PostedNotification
import dev.trei.priviria.domain.SourceSettings
import dev.trei.priviria.domain.SourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Reads the phone's notifications once the user grants notification access, and forwards those of
 * the apps chosen in the source settings, and incoming and missed calls, by the rules that watch them.
 */
class NotificationSourceService : NotificationListenerService() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val notification = sbn.notification
        val extras = notification.extras
        val label = runCatching { packageManager.getApplicationLabel(packageManager.getApplicationInfo(sbn.packageName, 0)) }
        val posted = PostedNotification(
            packageName = sbn.packageName,
            appLabel = label.getOrNull()?.toString() ?: sbn.packageName,
            key = sbn.key,
            category = notification.category,
            isOngoing = sbn.isOngoing,
            isGroupSummary = notification.flags and Notification.FLAG_GROUP_SUMMARY != 0,
            title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString().orEmpty(),
            text = (extras.getCharSequence(Notification.EXTRA_BIG_TEXT) ?: extras.getCharSequence(Notification.EXTRA_TEXT))?.toString().orEmpty(),
            postedAtMillis = sbn.postTime,
        )
        scope.launch { forward(posted) }
    }

    /** Fans a notification the source settings want out over the rules and hands the attempts to the service. */
    private suspend fun forward(posted: PostedNotification) {
        val settings = SettingsStore(applicationContext)
        val classified = classify(posted, settings.sourceSettings(), Telephony.Sms.getDefaultSmsPackage(this)) ?: return
        val message = IncomingMessage(classified.source, classified.sender, classified.body, posted.postedAtMillis,
            app = classified.app, title = classified.title)
        val moment = MessageUtils.createTimeInfo(applicationContext, posted.postedAtMillis)
        val ids = ForwardingManager.getInstance(applicationContext).orchestrator.fanOut(message, moment, settings.loadState().paused)
        if (ids.isNotEmpty()) ForwardingManager.deliverEntries(applicationContext, ids)
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private companion object {
        /**
         * A call notification is a CALL source (incoming while it rings, missed after) unless the call
         * is in progress; any other notification counts only for a chosen app, and the default SMS app's
         * only when its notifications are switched on. Group summaries and ongoing ones carry no message.
         */
        fun classify(n: PostedNotification, settings: SourceSettings, smsPackage: String?): ClassifiedNotification? {
            if (n.isGroupSummary || (n.title.isBlank() && n.text.isBlank())) return null
            val callKind = when (n.category) {
                Notification.CATEGORY_MISSED_CALL -> CallKind.MISSED
                Notification.CATEGORY_CALL -> if (OngoingCallPatterns.pattern.containsMatchIn(n.text)) return null else CallKind.INCOMING
                else -> null
            }
            if (callKind != null) {
                val wanted = if (callKind == CallKind.INCOMING) settings.incomingCalls else settings.missedCalls
                return if (wanted) ClassifiedNotification(SourceType.CALL, n.title, n.title, n.text, n.appLabel, callKind) else null
            }
            if (n.isOngoing || n.packageName !in settings.selectedApps) return null
            if (n.packageName == smsPackage && !settings.forwardSmsAppNotifications) return null
            return ClassifiedNotification(SourceType.NOTIFICATION, n.appLabel, n.title, n.text, n.appLabel, null)
        }
    }
}
