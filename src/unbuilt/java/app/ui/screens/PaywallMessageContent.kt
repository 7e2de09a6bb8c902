/*
 * Builds composable lambdas for paywall text: a message for the latest paywall outcome, the plan
 * button label and a "+ type" label for adding a destination. Each chooses its string resource
 * from its argument when composed, and its item or row receiver fixes where callers may place it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.resources.strings.AppStrings
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.ui.PaywallMessage
import org.jetbrains.compose.resources.stringResource

internal fun PaywallMessageContent(message: PaywallMessage): @Composable LazyItemScope.() -> Unit =
    {
        val stringRes = when (message) {
            // The when has no else branch, so every PaywallMessage constant needs a branch here
            // before this compiles.
            PaywallMessage.SUCCESS -> AppStrings.paywallSuccess
            PaywallMessage.RESTORED -> AppStrings.paywallRestored
            PaywallMessage.PENDING -> AppStrings.paywallPending
            PaywallMessage.CANCELLED -> AppStrings.paywallCancelled
            PaywallMessage.UNAVAILABLE -> AppStrings.paywallUnavailable
        }
        Text(
            text = stringResource(stringRes),
            color = if (message == PaywallMessage.RESTORED) {
                // Only RESTORED gets the primary colour; SUCCESS, PENDING, CANCELLED and
                // UNAVAILABLE all fall through to the error colour.
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.error
            },
            modifier = Modifier.testTag("paywall_message"),
        )
    }

/**
 * Only nullness of selectedPlan matters: any value, including 0, shows the selected label, and
 * null shows the empty one.
 */
internal fun PaywallPlanButtonContent(selectedPlan: Int?): @Composable RowScope.() -> Unit =
    {
        Text(
            text =
                stringResource(
                    if (selectedPlan != null) {
                        AppStrings.planButtonSelected
                    } else {
                        AppStrings.planButtonEmpty
                    },
                ),
        )
    }

/**
 * The label is prefixed with a plus and space, so a label X is shown as "+ X".
 */
internal fun DestinationTypeText(type: DestinationType): @Composable RowScope.() -> Unit =
    {
        val typeMsg = destinationTypeLabel(type)
        Text("+ $typeMsg")
    }
