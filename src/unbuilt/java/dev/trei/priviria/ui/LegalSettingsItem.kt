/*
 * Wraps the privacy and terms rows in a settings card titled with the legal string, which is read
 * from the generated resource class rather than from AppStrings.
 */
package dev.trei.priviria.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import priviria.composeapp.generated.resources.Res
import priviria.composeapp.generated.resources.legal

@Composable
internal fun LazyItemScope.LegalSettingsItem(
    onOpenPrivacy: () -> Unit,
    onOpenTerms: () -> Unit,
) {
    val title = stringResource(Res.string.legal)
    SettingsCard(title) {
        LegalCardContent(onOpenPrivacy, onOpenTerms)
    }
}
