package dev.trei.priviria.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import priviria.composeapp.generated.resources.Res
import priviria.composeapp.generated.resources.privacy_policy
import priviria.composeapp.generated.resources.terms_of_service

/**
 * Two action rows in fixed order, privacy first, then terms; each only forwards its click to the
 * matching callback.
 */
@Composable
internal fun ColumnScope.LegalCardContent(
    onOpenPrivacy: () -> Unit,
    onOpenTerms: () -> Unit,
) {
    val label = stringResource(Res.string.privacy_policy)
    SettingsActionRow(
        label,
        onOpenPrivacy,
    )
    val label2 = stringResource(Res.string.terms_of_service)
    SettingsActionRow(
        label2,
        onOpenTerms,
    )
}
