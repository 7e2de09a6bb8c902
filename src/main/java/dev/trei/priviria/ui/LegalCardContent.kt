/*
 * Fills a column with two action rows, privacy policy first and terms of service second, each
 * forwarding its click to the matching callback.
 */
package dev.trei.priviria.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import app.resources.strings.AppStrings

@Composable
internal fun ColumnScope.LegalCardContent(
    onOpenPrivacy: () -> Unit,
    onOpenTerms: () -> Unit,
) {
    val label = stringResource(AppStrings.privacyPolicy)
    SettingsActionRow(
        label,
        onOpenPrivacy,
    )
    // The order of these calls sets the order of the rows.
    val label2 = stringResource(AppStrings.termsOfService)
    SettingsActionRow(
        label2,
        onOpenTerms,
    )
}
