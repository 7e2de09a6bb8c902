/*
 * Writes an edited value into one screen state delegate, with index choosing how the value is
 * cast, trimmed or filtered. Indices 9, 11 and 12 replace one field of the SMTP email destination
 * already held in the delegate.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.ui.screens.BackupMessage
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.ui.PaywallMessage
import dev.trei.priviria.ui.RuleDraft

/** Writes an edited value into the screen state delegate selected by [index]. */
internal class DelegateWriter(
    private val delegate: MutableState<Any?>,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> delegate.value = value as RuleDraft
            1 -> delegate.value = value as String
            2 -> delegate.value = value as LogStatus?
            3 -> delegate.value = if (value as Boolean) BackupMessage.Success else BackupMessage.Failure
            // The value is still cast to Boolean, so a non-Boolean throws, but the delegate is set
            // to false whatever the value was.
            4 -> { val ignored = value as Boolean; delegate.value = false }
            5 -> delegate.value = value as PaywallMessage
            // Keeps at most six digits, so "12a3-4567" becomes "123456".
            6 -> delegate.value = (value as String).filter(Char::isDigit).take(6)
            7 -> delegate.value = value as String
            8 -> delegate.value = value as String
            // This branch needs the delegate to already hold a Destination.EmailSmtp, or the cast
            // throws.
            9 -> delegate.value =
                (delegate.value as Destination.EmailSmtp).copy(host = (value as String).trim())
            // Keeps digits only, with no length cap, unlike indices 6, 15 and 16.
            10 -> delegate.value = (value as String).filter(Char::isDigit)
            11 -> delegate.value =
                (delegate.value as Destination.EmailSmtp).copy(username = (value as String).trim())
            // The password is stored as entered, without the trimming applied to host and
            // username.
            12 -> delegate.value =
                (delegate.value as Destination.EmailSmtp).copy(password = value as String)
            13 -> delegate.value = value as String
            14 -> delegate.value = (value as String).trim()
            // Keeps at most eight digits, so "12 34 56 78 9" becomes "12345678".
            15 -> delegate.value = (value as String).filter(Char::isDigit).take(8)
            16 -> delegate.value = (value as String).filter(Char::isDigit).take(8)
            17 -> delegate.value = value as Boolean
            else -> delegate.value = value as String
        }
    }
}
