/*
 * Gathers what the app's screens need from storage and the platform: the message log stream, rule
 * and settings persistence, SMS permission requests, opening URLs, the version name, the clock and
 * the in-app review.
 */
package dev.trei.priviria

import dev.trei.priviria.domain.Rule
import dev.trei.priviria.domain.ThemeModePreference
import dev.trei.priviria.ui.LogItem
import kotlinx.coroutines.flow.Flow

interface AppDeps {
    fun observeLog(): Flow<List<LogItem>>
    fun clearLog()

    fun loadRule(): Rule
    fun saveRule(rule: Rule)

    fun hasSmsPermissions(): Boolean
    /**
     * The grant result arrives through the callback rather than as a return value.
     */
    fun requestSmsPermissions(onResult: (Boolean) -> Unit)

    fun openUrl(url: String)
    fun appVersionName(): String

    fun now(): Long

    fun isOnboarded(): Boolean
    fun setOnboarded(v: Boolean)

    fun loadThemeMode(): ThemeModePreference
    fun saveThemeMode(value: ThemeModePreference)

    /** Records one launch; returns true when the user qualifies for the in-app review prompt. */
    fun recordLaunchAndShouldRequestReview(): Boolean
    fun requestInAppReview()
}
