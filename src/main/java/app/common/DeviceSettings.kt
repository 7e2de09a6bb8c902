package app.common

import android.content.Context
import app.ads2.SettingsStore
import dev.trei.priviria.data.PrefsSettingsStore
import dev.trei.priviria.domain.AppState
import dev.trei.priviria.domain.LogStatus

/** Device-level state the background work reads and writes: onboarding, pause, minimum app version, last forward. */
class DeviceSettings(context: Context) {
    private val settings = PrefsSettingsStore(context.applicationContext)
    private val store = SettingsStore(context.applicationContext)
    private val prefs = context.applicationContext.getSharedPreferences("priviria_device", Context.MODE_PRIVATE)

    fun isOnboarded(): Boolean = settings.isOnboarded()

    fun state(): AppState = store.loadState()

    /** The lowest app version code the server still serves; null for none. */
    fun setMinSupportedVersion(code: Int?) {
        val editor = prefs.edit()
        if (code == null) editor.remove("minSupportedVersion") else editor.putInt("minSupportedVersion", code)
        editor.apply()
    }

    /** Keeps the status and time of the last recorded delivery outcome. */
    fun recordForwardOutcome(status: LogStatus, atMillis: Long) {
        prefs.edit().putString("lastForwardStatus", status.name).putLong("lastForwardAt", atMillis).apply()
        // The first forwarded message is the review policy's core action (ThemeHost reads the stamp).
        if (status == LogStatus.SENT && !store.preferences.contains("reviewCoreActionAt")) store.preferences.edit().putLong("reviewCoreActionAt", atMillis).apply()
    }
}
