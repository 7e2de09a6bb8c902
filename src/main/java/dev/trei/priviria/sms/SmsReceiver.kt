package dev.trei.priviria.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import app.ads2.SettingsStore
import app.delivery2.ForwardingManager
import app.delivery2.MessageUtils
import app.delivery2.SmsReceiveJob
import dev.trei.priviria.domain.IncomingMessage
import dev.trei.priviria.domain.SourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Takes each incoming SMS (`SMS_RECEIVED`) into the forwarding engine. */
class SmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        val parts = Telephony.Sms.Intents.getMessagesFromIntent(intent)
        if (parts.isNullOrEmpty()) return
        // A long SMS comes as several parts of one sender, joined in order.
        val first = parts[0]
        val extras = intent.extras
        val simSlot = MessageUtils.simSlotKeys.firstOrNull { extras?.containsKey(it) == true }?.let { extras?.getInt(it, -1) }?.takeIf { it >= 0 }
        val message = IncomingMessage(
            SourceType.SMS,
            first.displayOriginatingAddress.orEmpty(),
            parts.joinToString("") { it.displayMessageBody.orEmpty() },
            first.timestampMillis,
            simSlot,
        )
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            SmsReceiveJob(this@SmsReceiver, context.applicationContext, message, pending).run(this)
        }
    }

    /** Fans [message] out over the rules and hands the logged attempts to the service. */
    suspend fun processMessages(context: Context, message: IncomingMessage) {
        val container = ForwardingManager.getInstance(context)
        val moment = MessageUtils.createTimeInfo(context, message.receivedAtMillis)
        val ids = container.orchestrator.fanOut(message, moment, SettingsStore(context).loadState().paused)
        if (ids.isNotEmpty()) ForwardingManager.deliverEntries(context, ids)
    }
}
