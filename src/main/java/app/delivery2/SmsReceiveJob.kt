/*
 * Adds the sender's contact name and whether contacts are readable to an incoming message, passes
 * it to the receiver for processing, then finishes the broadcast's pending result whether or not
 * processing throws.
 */
package app.delivery2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import dev.trei.priviria.domain.IncomingMessage
import dev.trei.priviria.sms.SmsReceiver
import kotlinx.coroutines.CoroutineScope

internal class SmsReceiveJob(
    private val receiver: SmsReceiver,
    private val context: Context,
    private val payload: IncomingMessage,
    private val pendingResult: BroadcastReceiver.PendingResult,
) {

    suspend fun run(coroutineScope: CoroutineScope) {
        try {
            val ctx = this.context
            val permitted = ContextCompat.checkSelfPermission(ctx, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED
            // copy keeps the original payload and replaces only the two contact fields; the name
            // lookup runs even without READ_CONTACTS, and the permission result is recorded next
            // to it.
            this.receiver.processMessages(ctx, this.payload.copy(senderContactName = MessageUtils.lookupContactName(ctx, this.payload.sender), contactsReadable = permitted))
        } finally {
            this.pendingResult.finish()
        }
    }
}
