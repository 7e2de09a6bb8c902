package dev.trei.priviria

import android.content.Context
import android.content.Intent
import android.provider.Telephony
import org.robolectric.shadows.ShadowLooper
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * SMS_RECEIVED as the system sends it: one GSM deliver PDU (UCS-2 text), stamped by the network now (in UTC), to the
 * manifest's receiver. An older stamp would be the log retention's to delete, which the app's start runs.
 */
fun receiveSms(context: Context, sender: String, body: String) {
    val digits = sender.removePrefix("+")
    val address = (if (digits.length % 2 == 1) digits + "F" else digits).chunked(2).map { it.reversed().toInt(16).toByte() }
    val text = body.toByteArray(Charsets.UTF_16BE)
    val now = ZonedDateTime.now(ZoneOffset.UTC)
    // Each field in two decimal digits, the low one first; the zone is UTC's 0.
    val stamp = listOf(now.year % 100, now.monthValue, now.dayOfMonth, now.hour, now.minute, now.second, 0).map { (it % 10 * 16 + it / 10).toByte() }
    val pdu = byteArrayOf(0x00, 0x04, digits.length.toByte(), 0x91.toByte()) + address +
        byteArrayOf(0x00, 0x08) + stamp + byteArrayOf(text.size.toByte()) + text
    context.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp"))
    ShadowLooper.idleMainLooper()
}
