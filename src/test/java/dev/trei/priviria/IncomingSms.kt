package dev.trei.priviria

import android.content.Context
import android.content.Intent
import android.provider.Telephony
import org.robolectric.shadows.ShadowLooper

/** SMS_RECEIVED as the system sends it: one GSM deliver PDU (UCS-2 text) to the manifest's receiver. */
fun receiveSms(context: Context, sender: String, body: String) {
    val digits = sender.removePrefix("+")
    val address = (if (digits.length % 2 == 1) digits + "F" else digits).chunked(2).map { it.reversed().toInt(16).toByte() }
    val text = body.toByteArray(Charsets.UTF_16BE)
    val pdu = byteArrayOf(0x00, 0x04, digits.length.toByte(), 0x91.toByte()) + address +
        byteArrayOf(0x00, 0x08) + byteArrayOf(0x52, 0x10, 0x51, 0x21, 0x43, 0x65, 0x00) + byteArrayOf(text.size.toByte()) + text
    context.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))
    ShadowLooper.idleMainLooper()
}
