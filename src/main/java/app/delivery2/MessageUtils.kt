/*
 * Reads a sender's contact name, the user-set or model device name, and turns a timestamp into the
 * weekday, minute of the day and local time held by a Moment. The helpers keep no state;
 * createTimeInfo calls readDeviceName, and simSlotKeys is a fixed list of extra names.
 */
package app.delivery2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import androidx.core.content.ContextCompat
import dev.trei.priviria.domain.Weekday
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Helpers for reading contact names, the device name and time details. */
internal object MessageUtils {
    /** Intent extra keys that may carry the SIM slot of an incoming message. */
    val simSlotKeys: List<String> = listOf(
        "android.telephony.extra.SLOT_INDEX",
        "slot",
        "slot_id",
        "simSlot",
        "simId",
        "phone",
    )

    /**
     * Returns null when READ_CONTACTS is not granted, the sender is blank, nothing matches, or the
     * lookup throws IllegalArgumentException; otherwise returns the display name of the first
     * match.
     */
    fun lookupContactName(context: Context, sender: String): String? {
        // The permission is checked first because querying contacts without it throws
        // SecurityException.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return null
        }
        if (sender.isBlank()) return null
        // Uri.encode escapes characters such as '+' and spaces, so the whole number stays one path
        // segment.
        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(sender),
        )
        return try {
            // The query may return null, which gives null; use closes the cursor, and only the
            // first row is read.
            context.contentResolver.query(
                uri,
                arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME),
                null,
                null,
                null,
            )?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }
        } catch (e: IllegalArgumentException) {
            // Lookup failed; no contact name.
            null
        }
    }

    fun readDeviceName(context: Context): String {
        // Settings.Global.DEVICE_NAME exists only from API 25 (N_MR1), so older devices skip
        // straight to the model name.
        val customName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME)
        } else {
            null
        }
        // A blank custom name counts as missing, so "  " falls back to Build.MODEL, and to "" if
        // that is null too.
        return customName?.takeIf { it.isNotBlank() } ?: Build.MODEL ?: ""
    }

    /**
     * Builds the weekday, the minute of the day, the formatted local time and the device name
     * for the given timestamp.
     */
    fun createTimeInfo(context: Context, timestamp: Long): Moment {
        // Uses the default time zone, so the weekday and minute follow the device's local clock.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        // Calendar.SUNDAY falls into the else branch.
        val day = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> Weekday.MON
            Calendar.TUESDAY -> Weekday.TUE
            Calendar.WEDNESDAY -> Weekday.WED
            Calendar.THURSDAY -> Weekday.THU
            Calendar.FRIDAY -> Weekday.FRI
            Calendar.SATURDAY -> Weekday.SAT
            else -> Weekday.SUN
        }
        // Minute of the day, from 0 to 1439; for example, 14:35 gives 14*60+35 = 875.
        val time = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        // A new formatter on each call, because SimpleDateFormat is not thread-safe; the output
        // looks like "Mar 5, 14:35", with the month name in the default locale.
        val formatter = SimpleDateFormat("MMM d, HH:mm", Locale.getDefault())
        val localTime = formatter.format(Date(timestamp))
        val deviceName = readDeviceName(context)
        return Moment(day, time, localTime, deviceName)
    }
}
