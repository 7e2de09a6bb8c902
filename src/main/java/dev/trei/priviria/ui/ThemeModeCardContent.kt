/*
 * Draws a segmented theme picker: one rounded, tinted row holding three equal-width buttons for
 * system, light and dark. Selection is not stored here. Each button is marked selected by
 * comparing against the themeMode argument, and a click only reports its mode through onThemeMode,
 * so the highlight moves only when the caller recomposes with a new value.
 */
package dev.trei.priviria.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import dev.trei.priviria.domain.ThemeModePreference
import org.jetbrains.compose.resources.stringResource
import app.resources.strings.AppStrings

@Composable
internal fun ColumnScope.ThemeModeCardContent(
    themeMode: ThemeModePreference,
    onThemeMode: (ThemeModePreference) -> Unit,
) {
    // Clipping before the background keeps the surface-variant fill inside the 16dp corners, and
    // the padding after it insets the buttons 4dp within the tinted area.
    Row(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        val label = stringResource(AppStrings.themeSystem)
        val selected: Boolean = themeMode == ThemeModePreference.SYSTEM
        // Giving all three buttons weight 1f splits the remaining width into thirds after the 4dp
        // gaps.
        ThemeModeButton(
            label,
            selected,
            { onThemeMode(ThemeModePreference.SYSTEM) },
            Modifier.weight(1f),
        )
        val label2 = stringResource(AppStrings.themeLight)
        val selected2: Boolean = themeMode == ThemeModePreference.LIGHT
        ThemeModeButton(
            label2,
            selected2,
            { onThemeMode(ThemeModePreference.LIGHT) },
            Modifier.weight(1f),
        )
        val label3 = stringResource(AppStrings.themeDark)
        val selected3: Boolean = themeMode == ThemeModePreference.DARK
        ThemeModeButton(
            label3,
            selected3,
            { onThemeMode(ThemeModePreference.DARK) },
            Modifier.weight(1f),
        )
    }
}
