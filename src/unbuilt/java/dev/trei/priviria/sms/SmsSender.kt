package dev.trei.priviria.sms

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telephony.SmsManager

/**
 * Device-side SMS send path (SmsManager.divideMessage + sendMultipartTextMessage)
 * together with the segment arithmetic, so all send-related code is colocated.
 */
class SmsSender(private val context: Context) : MessageSender {

    override fun send(destination: String, text: String, entryId: Long): SendResult {
        // Checked before any SmsManager call; an empty body or a blank destination is never sent.
        if (destination.isBlank() || text.isEmpty()) return SendResult.ERROR
        return try {
            val mgr = smsManager()
            val parts = mgr.divideMessage(text)

            // Attach a result-PendingIntent to the last segment so we learn when
            // the *whole* logical message has been handed to the modem (semantics
            // depend on the device; see SendResultReceiver). This is what moves
            // delivery_status out of PENDING instead of leaving it stuck forever.
            val sentIntents: ArrayList<PendingIntent?>? = if (entryId >= 0) {
                val intent = Intent(context, SendResultReceiver::class.java).apply {
                    action = "dev.trei.priviria.SMS_SENT"
                    // The receiver reads the row to update from this extra.
                    putExtra("log_id", entryId)
                }
                val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                // The request code is the row id, so each message gets its own PendingIntent; if
                // two ids share the same low 32 bits, FLAG_UPDATE_CURRENT makes them share one
                // intent.
                val lastPi = PendingIntent.getBroadcast(
                    context, entryId.toInt(), intent, flags,
                )
                ArrayList<PendingIntent?>(parts.size).also { list ->
                    for (i in 0 until parts.size - 1) list.add(null)
                    list.add(lastPi) // callback fires once when the full message is sent
                }
            } else {
                null
            }

            mgr.sendMultipartTextMessage(destination, null, parts, sentIntents, null)
            SendResult.DISPATCHED
        } catch (_: Throwable) {
            SendResult.ERROR
        }
    }

    @Suppress("DEPRECATION")
    private fun smsManager(): SmsManager {
        // From Android S the system-service lookup is used, since getDefault is deprecated there.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            context.getSystemService(SmsManager::class.java)!!
        } else {
            SmsManager.getDefault()!!
        }
    }

    companion object {
        /**
         * Splits [text] into 153-char chunks, the GSM-7 per-segment limit when a
         * concatenation header is present. Empty text yields a single empty chunk.
         */
        fun segments(text: String): List<String> {
            // Example: 400 chars gives chunks of 153, 153 and 94. This is separate from
            // divideMessage, which is what send actually uses.
            val chunks = text.chunked(153)
            return if (chunks.isEmpty()) listOf("") else chunks
        }
    }
}
