package dev.trei.priviria.sms

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import app.ads2.SettingsStore
import app.delivery2.ForwardingManager
import app.delivery2.MessageUtils
import app.delivery2.dispatchForwardOrder
import app.delivery2.forwardPendingCaptures
import dev.trei.priviria.domain.IncomingMessage
import dev.trei.priviria.domain.ParsedSms
import dev.trei.priviria.domain.SourceType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Foreground service. Stays while a SYNC start keeps forwarding active, delivers the log entries
 * of a DELIVER start, and forwards messages given by [enqueue]; without SYNC it stops itself when done.
 */
class ForwardingService : Service() {
    private val scope = CoroutineScope(Dispatchers.IO)

    /** Set by a SYNC start: the service then stays until it is stopped. */
    @Volatile
    private var synced = false

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Promote to foreground so we are allowed to keep running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            startForeground(
                NOTIF_ID,
                buildNotification(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING,
            )
        } else {
            startForeground(NOTIF_ID, buildNotification())
        }

        when (intent?.action) {
            ACTION_SYNC -> {
                synced = true
                scope.launch { dispatchForwardOrder(this@ForwardingService, startId) }
                return START_NOT_STICKY
            }
            ACTION_DELIVER -> {
                val ids = intent.getLongArrayExtra(EXTRA_ENTRY_IDS) ?: LongArray(0)
                scope.launch { forwardPendingCaptures(ids, this@ForwardingService, startId, ForwardingManager.getInstance(applicationContext)) }
                return START_NOT_STICKY
            }
        }
        // A null intent or missing extras give an empty sender and body and a timestamp of 0, and
        // the message is still processed.
        val sender = intent?.getStringExtra(EXTRA_SENDER) ?: ""
        val body = intent?.getStringExtra(EXTRA_BODY) ?: ""
        val ts = intent?.getLongExtra(EXTRA_TS, 0L) ?: 0L

        // stopSelf runs whether process succeeds or throws, because runCatching swallows the
        // exception; without this the service would never stop after a failure.
        scope.launch {
            // stopSelf(startId) stops the service only if no newer start has arrived, so a later
            // enqueue is not cut off by an earlier finished job.
            runCatching { process(ParsedSms(sender, body, ts)) }
                .also { processStart(startId) }
        }

        // Not sticky: if the process is killed, the system does not restart the service with a
        // null intent, so an unfinished forward is lost.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Cancels any in-flight process call when the service is destroyed.
        scope.cancel()
        super.onDestroy()
    }

    private suspend fun process(sms: ParsedSms) {
        val engine = ForwardingManager.getInstance(applicationContext).orchestrator
        val message = IncomingMessage(SourceType.SMS, sms.sender, sms.body, sms.timestampMillis)
        val moment = MessageUtils.createTimeInfo(applicationContext, sms.timestampMillis)
        for (id in engine.fanOut(message, moment, SettingsStore(applicationContext).loadState().paused)) {
            engine.deliverAndScheduleRetry(id)
        }
    }

    /** Ends this start: the service stops unless a SYNC start keeps it. */
    fun processStart(startId: Int) {
        if (!synced) stopSelf(startId)
    }

    private fun buildNotification(): Notification {
        val nm = getSystemService(NotificationManager::class.java)!!
        // Notification channels exist only from Android O; creating one again with the same id
        // just reuses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(
                NotificationChannel(
                    CHANNEL,
                    "Forwarding",
                    NotificationManager.IMPORTANCE_LOW,
                ),
            )
        }
        return NotificationCompat.Builder(this, CHANNEL)
            .setContentTitle("SMS Forwarder")
            .setContentText("Forwarding is active")
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val CHANNEL = "forwarding"
        private const val NOTIF_ID = 1001
        private const val EXTRA_SENDER = "sender"
        private const val EXTRA_BODY = "body"
        private const val EXTRA_TS = "ts"
        private const val ACTION_SYNC = "dev.trei.priviria.SYNC"
        private const val ACTION_DELIVER = "dev.trei.priviria.DELIVER"
        private const val EXTRA_ENTRY_IDS = "entry_ids"

        /** Starts, stops and feeds this service. */
        val manager: ForwardingManager get() = ForwardingManager
        val controller: ForwardingManager get() = ForwardingManager

        /**
         * startForegroundService obliges the service to call startForeground soon, which
         * onStartCommand does before any other work.
         */
        fun enqueue(context: Context, sender: String, body: String, timestamp: Long) {
            ContextCompat.startForegroundService(
                context,
                Intent(context, ForwardingService::class.java).apply {
                    putExtra(EXTRA_SENDER, sender)
                    putExtra(EXTRA_BODY, body)
                    putExtra(EXTRA_TS, timestamp)
                },
            )
        }
    }
}
