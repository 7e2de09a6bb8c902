/*
 * Acts as a function from a new value to Unit, where kind is fixed at construction and picks the
 * setting to write: 0 pause flag, 1 theme mode, 2 retention days, 3 reminder switch, and any other
 * number source settings. Each branch casts value to the type its kind expects, so a mismatched
 * value throws ClassCastException.
 */
package app.ui.actions

import android.content.Context
import dev.trei.priviria.domain.AppState
import dev.trei.priviria.domain.SourceSettings
import dev.trei.priviria.domain.ThemeModePreference
import androidx.compose.runtime.MutableState
import app.ads2.StorageJson

/* ─── Settings ───────────────────────────────────────────────────────── */

/** Writes a setting to preferences and mirrors it into runtime state. */
class SettingsWriter(
    private val deps: AppDependencies,
    private val field: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // retentionDays is kept from the current AppState and only the pause flag changes,
                // so field must already hold an AppState.
                val pause = value as Boolean; field.value = AppState((field.value as AppState).retentionDays, pause)
                deps.settingsStore.preferences.edit().putBoolean("paused", pause).apply()
            }
            1 -> {
                val mode = value as ThemeModePreference; field.value = mode
                deps.settingsStore.preferences.edit().putString("themeMode", mode.name).apply()
            }
            2 -> {
                val days = value as Int
                // The value is clamped to 1..90, so 0 is stored as 1 and 365 as 90. field is then
                // reloaded from storage so it shows the clamped value, not the raw input.
                deps.settingsStore.preferences.edit().putInt("retentionDays", days.coerceIn(1, 90)).apply()
                field.value = deps.settingsStore.loadState()
            }
            3 -> {
                val enabled = value as Boolean
                val context = deps.context
                context.applicationContext.applicationContext.getSharedPreferences("retention_prefs", Context.MODE_PRIVATE)
                    .edit().putBoolean("reminders_enabled", enabled).apply()
                // The reminder flag is read back from the same preferences with a default of true.
                // apply updates the in-memory values at once, so this read sees the new flag.
                field.value = context.applicationContext.applicationContext.getSharedPreferences("retention_prefs", Context.MODE_PRIVATE)
                    .getBoolean("reminders_enabled", true)
            }
            else -> {
                val s = value as SourceSettings; field.value = s
                // Source settings are stored as a JSON string encoded with StorageJson.
                deps.settingsStore.preferences.edit()
                    .putString("sourceSettings", StorageJson.json.encodeToString(SourceSettings.serializer(), s)).apply()
            }
        }
    }
}
