package app.common

import android.content.Context
import dev.trei.priviria.domain.QuotaState
import reporting.ReceiptSink

/** The relay quota last reported by the server, kept across starts. */
class StatusStore(context: Context) : ReceiptSink {
    private val prefs = context.applicationContext.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE)

    /** Stores [state]; a null field is removed. */
    fun setPausedMonth(state: QuotaState) {
        val editor = prefs.edit()
        state.remainingToday?.let { editor.putInt("quotaRemaining", it) } ?: editor.remove("quotaRemaining")
        state.resetAtMillis?.let { editor.putLong("quotaResetAt", it) } ?: editor.remove("quotaResetAt")
        editor.apply()
    }

    /** The quota last stored; a field never reported is null. */
    fun quota() = QuotaState(
        prefs.getInt("quotaRemaining", 0).takeIf { prefs.contains("quotaRemaining") },
        prefs.getLong("quotaResetAt", 0).takeIf { prefs.contains("quotaResetAt") },
    )

    /** The quota a relay answer reported. */
    override fun emit(state: QuotaState) = setPausedMonth(state)
}
