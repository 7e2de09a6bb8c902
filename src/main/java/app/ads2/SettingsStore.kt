package app.ads2

import android.content.Context
import android.content.SharedPreferences
import dev.trei.priviria.domain.AppState
import dev.trei.priviria.domain.SourceSettings

class SettingsStore(context: Context) : SettingsSource {
    /** Shared preferences backing the settings; exposed so the observer can listen for changes. */
    val preferences: SharedPreferences =
        context.getSharedPreferences("priviria_settings", Context.MODE_PRIVATE)

    /**
     * Returns null unless both salt and hash are stored; a half-written lock counts as no lock.
     */
    override fun lockCredentials(): AppLockCredentials? { return AppLockCredentials(
        saltBase64 = preferences.getString("appLockSalt", null) ?: return null,
        hashBase64 = preferences.getString("appLockHash", null) ?: return null
    ) }

    /** Reads the pause flag and the retention period, clamped to 1..90 days. */
    fun loadState(): AppState = AppState(
        retentionDays = preferences.getInt("retentionDays", 30).coerceIn(1, 90),
        paused = preferences.getBoolean("paused", false)
    )

    /**
     * Missing or unparseable stored JSON falls back to defaults instead of failing.
     */
    override fun sourceSettings(): SourceSettings = preferences.getString("sourceSettings", null)
        ?.let {
            try {
                StorageJson.json.decodeFromString(SourceSettings.serializer(), it)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        ?: SourceSettings(emptySet(), false, true, true, true, true, true)

    /** Stores both halves of the lock, or removes both when [credentials] is null. */
    override fun setLockCredentials(credentials: AppLockCredentials?) {
        val editor = preferences.edit()
        if (credentials == null) {
            editor.remove("appLockSalt").remove("appLockHash")
        } else {
            editor.putString("appLockSalt", credentials.saltBase64).putString("appLockHash", credentials.hashBase64)
        }
        editor.apply()
    }

    override fun isBatteryHintDismissed(): Boolean = preferences.getBoolean("batteryHintDismissed", false)
}
