package dev.trei.priviria.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import org.jetbrains.compose.resources.stringResource

import priviria.composeapp.generated.resources.Res
import priviria.composeapp.generated.resources.contact_us
import priviria.composeapp.generated.resources.feature_request
import priviria.composeapp.generated.resources.support

/**
 * supportMessage and featureRequestMessage become the prefilled chat text; the URL is built on
 * each click, not on composition.
 */
@Composable
internal fun ColumnScope.SupportCardContent(
    onOpenUrl: (String) -> Unit,
    supportMessage: String,
    featureRequestMessage: String,
) {
    // Every row opens a WhatsApp chat prefilled with the matching message.
    val label = stringResource(Res.string.contact_us)
    SettingsActionRow(
        label,
        {
            // Contact and support rows build the same URL from supportMessage, so both open an
            // identical chat.
            onOpenUrl(PriviRiaSupportLinks.whatsAppUrl(supportMessage))
        },
    )
    val label2 = stringResource(Res.string.support)
    SettingsActionRow(
        label2,
        {
            onOpenUrl(PriviRiaSupportLinks.whatsAppUrl(supportMessage))
        },
    )
    val label3 = stringResource(Res.string.feature_request)
    SettingsActionRow(
        label3,
        {
            onOpenUrl(PriviRiaSupportLinks.whatsAppUrl(featureRequestMessage))
        },
    )
}
