/*
 * Implements SettingsStore over one private SharedPreferences file. Each read supplies a default
 * for a missing key, and each write goes through apply(), which commits asynchronously. The rule,
 * the onboarding flag, the theme mode and the launch-counting review gate each live under their
 * own keys. Theme mode is kept as an enum name and parsed leniently.
 */
package dev.trei.priviria.data

import android.content.Context
import dev.trei.priviria.domain.Rule
import dev.trei.priviria.domain.ThemeModePreference

class PrefsSettingsStore(
    context: Context,
    fileName: String = "priviria_settings"
) : SettingsStore {
    private val prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    /**
     * When the keys are missing, this yields a disabled rule with an empty destination, both
     * sensitive flags false and a zero timestamp.
     */
    override fun loadRule(): Rule = Rule(
        destinationNumber = prefs.getString("dest", "") ?: "",
        enabled = prefs.getBoolean("enabled", false),
        allowSensitive = prefs.getBoolean("allowSensitive", false),
        sensitiveAcknowledged = prefs.getBoolean("sensitiveAck", false),
        updatedAtMillis = prefs.getLong("updatedAt", 0L)
    )

    override fun saveRule(rule: Rule) {
        prefs.edit()
            .putString("dest", rule.destinationNumber)
            .putBoolean("enabled", rule.enabled)
            .putBoolean("allowSensitive", rule.allowSensitive)
            .putBoolean("sensitiveAck", rule.sensitiveAcknowledged)
            .putLong("updatedAt", rule.updatedAtMillis)
            .apply()
    }

    override fun isOnboarded(): Boolean = prefs.getBoolean("onboarded", false)

    override fun setOnboarded(value: Boolean) {
        prefs.edit().putBoolean("onboarded", value).apply()
    }

    override fun loadThemeMode(): ThemeModePreference {
        val stored = prefs.getString("themeMode", ThemeModePreference.SYSTEM.name) ?: ThemeModePreference.SYSTEM.name
        // An unknown stored name falls back to SYSTEM instead of throwing as valueOf would.
        return ThemeModePreference.entries.firstOrNull { it.name == stored } ?: ThemeModePreference.SYSTEM
    }

    override fun saveThemeMode(value: ThemeModePreference) {
        prefs.edit().putString("themeMode", value.name).apply()
    }

    override fun recordLaunchAndShouldRequestReview(): Boolean {
        // Once the flag is set, later launches are no longer counted.
        if (prefs.getBoolean("reviewRequested", false)) return false
        val count = prefs.getInt("launchCount", 0) + 1
        // On the seventh call the count reaches 7, so reviewRequested is stored as true and true
        // is returned; calls one to six return false.
        val shouldRequest = count >= 7
        prefs.edit().putInt("launchCount", count).putBoolean("reviewRequested", shouldRequest).apply()
        return shouldRequest
    }
}
