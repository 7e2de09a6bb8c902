/*
 * Wraps the support rows in a settings card titled with the localized help-and-support string,
 * passing the URL opener and both messages through unchanged.
 */
package dev.trei.priviria.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import app.resources.strings.AppStrings
import app.ui.screens.SettingsCard

@Composable
internal fun LazyItemScope.SupportSettingsItem(
    onOpenUrl: (String) -> Unit,
    supportMessage: String,
    featureRequestMessage: String,
) {
    val title = stringResource(AppStrings.helpSupport)
    SettingsCard(title) {
        SupportCardContent(onOpenUrl, supportMessage, featureRequestMessage)
    }
}
