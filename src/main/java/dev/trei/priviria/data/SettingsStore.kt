package dev.trei.priviria.data

import dev.trei.priviria.domain.Rule
import dev.trei.priviria.domain.ThemeModePreference

/** Persists the forwarding Rule and the app settings. */
interface SettingsStore {
    fun loadRule(): Rule
    fun saveRule(rule: Rule)

    fun isOnboarded(): Boolean
    fun setOnboarded(value: Boolean)

    fun loadThemeMode(): ThemeModePreference
    fun saveThemeMode(value: ThemeModePreference)

    /** Increments the launch counter; returns true exactly once, when the in-app review should be requested. */
    fun recordLaunchAndShouldRequestReview(): Boolean
}
