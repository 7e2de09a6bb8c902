package app.common

import android.content.Context
import dev.trei.priviria.domain.QuotaState

/** The relay quota last reported by the server, kept across starts. */
class StatusStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE)

    /** Stores [state]; a null field is removed. */
    fun setPausedMonth(state: QuotaState) {
        val editor = prefs.edit()
        state.remainingToday?.let { editor.putInt("quotaRemaining", it) } ?: editor.remove("quotaRemaining")
        state.resetAtMillis?.let { editor.putLong("quotaResetAt", it) } ?: editor.remove("quotaResetAt")
        editor.apply()
    }
}
