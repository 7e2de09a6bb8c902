/*
 * Wraps the app content in a Material colour scheme chosen from the saved theme mode and the
 * system night setting. On first composition it also counts launches and decides whether to ask
 * for a review, storing that decision in preferences.
 */
package app.ui.actions

import android.content.res.Configuration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import dev.trei.priviria.domain.ThemeModePreference
import dev.trei.priviria.ui.Screen

val mainScreens: Set<Screen> = setOf(Screen.DASHBOARD, Screen.LOCKED, Screen.ONBOARDING)

@Composable
fun ThemeHost(deps: AppDependencies) {
    val prefs = deps.repository.preferences
    // Read once per composition. A missing or unknown saved name falls back to SYSTEM.
    val themeMode = remember { mutableStateOf(ThemeModePreference.entries.firstOrNull { it.name == prefs.getString("themeMode", ThemeModePreference.SYSTEM.name) } ?: ThemeModePreference.SYSTEM) }
    // Checks the night bits of the current configuration, so SYSTEM mode follows the device's dark
    // setting.
    val systemDark = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    val theme = when (themeMode.value) {
        ThemeModePreference.SYSTEM -> if (systemDark) darkColorScheme() else lightColorScheme()
        ThemeModePreference.LIGHT -> lightColorScheme()
        ThemeModePreference.DARK -> darkColorScheme()
    }
    val reviewManager = remember { appReviewManager }
    val feedbackPrompt = remember { mutableStateOf(false) }
    // Keyed on Unit, so this runs once each time ThemeHost enters composition.
    LaunchedEffect(Unit) {
        val reviewPolicy = deps.viewModel.remoteConfigStore.state.value.review
        val now = System.currentTimeMillis()
        val launchCount = prefs.getInt("launchCount", 0) + 1
        // Uses the stored timestamp when it is positive. If only the older boolean flag is set,
        // the cooldown counts from now.
        val lastRequestedAt = prefs.getLong("reviewRequestedAt", 0L).takeIf { it > 0L }
            ?: if (prefs.getBoolean("reviewRequested", false)) now else null
        val hasCoreAction = prefs.getLong("reviewCoreActionAt", 0L) > 0L
        val lastNegativeAt = prefs.getLong("reviewNegativeSignalAt", 0L).takeIf { it > 0L }
        // Every gate must hold. For example, with cooldownDays 30, the last request must be at
        // least 30 × 86,400,000 = 2,592,000,000 ms ago.
        val shouldAsk = reviewPolicy.enabled &&
            hasCoreAction &&
            launchCount >= reviewPolicy.minLaunches &&
            (lastNegativeAt == null || now - lastNegativeAt >= reviewPolicy.negativeQuietDays.toLong() * 86_400_000L) &&
            (lastRequestedAt == null || now - lastRequestedAt >= reviewPolicy.cooldownDays.toLong() * 86_400_000L)
        // Asking resets the launch count to 0 and stamps the request time. Otherwise the
        // incremented count and the earlier timestamp, or 0, are kept.
        prefs.edit()
            .putInt("launchCount", if (shouldAsk) 0 else launchCount)
            .putBoolean("reviewRequested", shouldAsk || lastRequestedAt != null)
            .putLong("reviewRequestedAt", if (shouldAsk) now else lastRequestedAt ?: 0L)
            .apply()
        if (shouldAsk) {
            // Shows the feedback prompt when the review can't be launched directly.
            if (!reviewManager.state().canLaunchReview) {
                feedbackPrompt.value = true
            }
        }
    }
    MaterialTheme(colorScheme = theme) {
        ThemeHostContent(reviewManager, deps, feedbackPrompt, themeMode)
    }
}
