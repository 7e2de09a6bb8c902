/*
 * Wraps the theme mode selector in a settings card titled with the localized appearance string,
 * for use as one item of a lazy list.
 */
package dev.trei.priviria.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import dev.trei.priviria.domain.ThemeModePreference

import org.jetbrains.compose.resources.stringResource

import app.resources.strings.AppStrings
import app.ui.screens.SettingsCard

@Composable
internal fun LazyItemScope.AppearanceSettingsItem(
    themeMode: ThemeModePreference,
    onThemeMode: (ThemeModePreference) -> Unit,
) {
    val title = stringResource(AppStrings.appearance)
    SettingsCard(title) {
        // The current mode and the callback pass through unchanged.
        ThemeModeCardContent(themeMode, onThemeMode)
    }
}
