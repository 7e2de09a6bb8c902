package dev.trei.priviria.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import priviria.composeapp.generated.resources.Res
import priviria.composeapp.generated.resources.help_support

/**
 * Settings list entry for help; the URL opener and both messages pass through unchanged to
 * SupportCardContent.
 */
@Composable
internal fun LazyItemScope.SupportSettingsItem(
    onOpenUrl: (String) -> Unit,
    supportMessage: String,
    featureRequestMessage: String,
) {
    val title = stringResource(Res.string.help_support)
    SettingsCard(title) {
        SupportCardContent(onOpenUrl, supportMessage, featureRequestMessage)
    }
}
