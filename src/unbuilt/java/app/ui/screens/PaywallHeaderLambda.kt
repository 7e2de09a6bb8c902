/*
 * Builds the explanatory header for the paywall screen, either as a LazyList item wrapped in an
 * outlined card or as a bare composable. The header shows a reason line chosen from the
 * PaywallReason, followed by a general description and a line filled in with the free and premium
 * limits from RelayLimits.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import dev.trei.priviria.domain.RelayLimits
import dev.trei.priviria.ui.PaywallReason
import org.jetbrains.compose.resources.stringResource
import resources.Strings

/**
 * Wraps the header in a single lazy item so it scrolls together with the list content that follows
 * it.
 */
fun LazyListScope.paywallHeaderItem(reason: PaywallReason, limits: RelayLimits) {
    item {
        OutlinedCard {
            PaywallHeaderLambda(reason, limits)
        }
    }
}

@Composable
fun PaywallHeaderLambda(reason: PaywallReason, limits: RelayLimits) {
    // Only RULE_LIMIT passes a format argument (ruleLimit). FREE yields null, which removes the
    // reason text, while the description and limits lines below it are still shown.
    val explanation = when (reason) {
        PaywallReason.RULE_LIMIT -> stringResource(Strings.paywallRuleLimit.value, limits.ruleLimit)
        PaywallReason.MIXED_DESTINATIONS -> stringResource(Strings.paywallMixedDestinations.value)
        PaywallReason.ADVANCED_FILTERS -> stringResource(Strings.paywallAdvancedFilters.value)
        PaywallReason.MULTIPLE_DESTINATIONS -> stringResource(Strings.paywallMultipleDestinations.value)
        PaywallReason.FREE -> null
    }
    explanation?.let {
        Text(
            text = it,
            modifier = Modifier.testTag("paywall_reason"),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
    Text(stringResource(Strings.paywallDescription.value), style = MaterialTheme.typography.bodyLarge)
    // Two format arguments are passed in this order: freeLimit first, then premiumLimit.
    Text(
        stringResource(Strings.paywallLimits.value, limits.freeLimit, limits.premiumLimit),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium,
    )
}
