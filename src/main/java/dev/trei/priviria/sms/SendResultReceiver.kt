package dev.trei.priviria.sms

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.delivery2.RetryDeliveryJob
import dev.trei.priviria.domain.RetryableFailure
import dev.trei.priviria.domain.Sent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Receives the sent result of a forwarded SMS (`dev.trei.priviria.SMS_SENT`, extra `log_id`) and hands it to the engine. */
class SendResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val entryId = intent.getLongExtra("log_id", -1L)
        if (entryId < 0) return
        val outcome = if (resultCode == Activity.RESULT_OK) Sent else RetryableFailure("SMS_RESULT_$resultCode")
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            RetryDeliveryJob(context.applicationContext, entryId, outcome, pending).run(this)
        }
    }
}
