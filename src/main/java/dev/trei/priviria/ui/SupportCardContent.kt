/*
 * Fills a column with three action rows, each handing a link built from a message to onOpenUrl;
 * opening the link is left to the caller.
 */
package dev.trei.priviria.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import app.resources.strings.AppStrings

@Composable
internal fun ColumnScope.SupportCardContent(
    onOpenUrl: (String) -> Unit,
    supportMessage: String,
    featureRequestMessage: String,
) {
    // Every row opens a WhatsApp chat prefilled with the matching message.
    val label = stringResource(AppStrings.contactUs)
    // The link is built inside the click lambda, so it is computed on each click rather than
    // during composition.
    SettingsActionRow(
        label,
        {
            onOpenUrl(PriviRiaSupportLinks.whatsAppUrl(supportMessage))
        },
    )
    val label2 = stringResource(AppStrings.support)
    SettingsActionRow(
        label2,
        {
            onOpenUrl(PriviRiaSupportLinks.whatsAppUrl(supportMessage))
        },
    )
    val label3 = stringResource(AppStrings.featureRequest)
    SettingsActionRow(
        label3,
        {
            // Only this row uses featureRequestMessage; the first two rows both build their link
            // from supportMessage.
            onOpenUrl(PriviRiaSupportLinks.whatsAppUrl(featureRequestMessage))
        },
    )
}
