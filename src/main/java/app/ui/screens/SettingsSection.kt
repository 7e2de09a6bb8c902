/*
 * Builds the premium card for settings. An active subscription shows a status line and a manage
 * row. Otherwise an inactive line and a go-premium button are shown. The restore row and any
 * restore message appear in both cases, and premiumItem hands the same state to InfoSection for
 * use in a lazy list.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import dev.trei.priviria.ui.PaywallMessage
import org.jetbrains.compose.resources.stringResource
import app.resources.strings.AppStrings
import dev.trei.priviria.ui.SettingsActionRow as ChevronRow

/**
 * Every handler comes from the passed PremiumCardState; this content only reads it and never
 * changes it.
 */
internal fun premiumCardContent(premium: PremiumCardState): @Composable ColumnScope.() -> Unit = {
    if (premium.active) {
        Text(
            stringResource(AppStrings.premiumActive.value),
            modifier = Modifier.testTag("premium_active"),
            color = MaterialTheme.colorScheme.primary,
        )
        ChevronRow(stringResource(AppStrings.premiumManage.value), premium.onManage)
    } else {
        Text(stringResource(AppStrings.premiumInactive.value), style = MaterialTheme.typography.bodyMedium)
        Button(onClick = premium.onOpen, modifier = Modifier.fillMaxWidth().testTag("settings_go_premium")) {
            Text(stringResource(AppStrings.goPremium.value))
        }
    }
    ChevronRow(stringResource(AppStrings.restorePurchases.value), premium.onRestore)
    premium.restoreMessage?.let { message ->
        Text(
            text = stringResource(
                when (message) {
                    // RESTORED uses restoreSuccess here, not the paywall's paywallRestored text.
                    PaywallMessage.RESTORED -> AppStrings.restoreSuccess.value
                    // Every message other than these two, including FAILED and PENDING, falls
                    // through to restoreError.
                    PaywallMessage.NOTHING_TO_RESTORE -> AppStrings.restoreNothing.value
                    else -> AppStrings.restoreError.value
                },
            ),
            modifier = Modifier.testTag("settings_restore_message"),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Returns a lazy-list item lambda that calls InfoSection with the same state.
 */
internal fun premiumItem(premium: PremiumCardState): @Composable LazyItemScope.() -> Unit = {
    InfoSection(premium)
}
