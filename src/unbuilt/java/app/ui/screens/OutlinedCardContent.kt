/*
 * Produces column content lambdas for two outlined cards: a pairing confirmation card and a plan
 * purchase card. Each function captures its inputs and returns a composable ColumnScope block for
 * the caller to place inside a card. Both turn disabled into a single enabled flag that applies to
 * every action button, and each button only forwards to its callback. The pairing card uses fixed
 * test tags, while the plan card adds the plan kind name to its tags so that cards for different
 * kinds can be told apart.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.resources.strings.AppStrings
import dev.trei.priviria.domain.PaywallPackage
import dev.trei.priviria.domain.PendingPair
import dev.trei.priviria.domain.PlanKind
import org.jetbrains.compose.resources.stringResource

/**
 * Outlined card content for a pending pairing request: the peer name,
 * the safety number and the match/differ actions.
 * @param disabled disables both actions.
 */
internal fun pairCardContent(
    pair: PendingPair,
    disabled: Boolean,
    onMatch: () -> Unit,
    onDiffer: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Text(
        stringResource(AppStrings.pairTitle.value),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium,
    )
    Text(pair.peerName, style = MaterialTheme.typography.bodyMedium)
    Text(
        pair.safetyNumber,
        modifier = Modifier.testTag("pair_safety_number"),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.displaySmall,
    )
    Text(
        stringResource(AppStrings.pairHint.value),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
    )
    val active = !disabled
    Button(
        onClick = onMatch,
        modifier = Modifier.fillMaxWidth().testTag("pair_numbers_match"),
        enabled = active,
        content = ColorResolver.matchLabel,
    )
    OutlinedButton(
        onClick = onDiffer,
        modifier = Modifier.fillMaxWidth().testTag("pair_numbers_differ"),
        enabled = active,
        content = ColorResolver.differLabel,
    )
}

/**
 * Outlined card content for one plan: title, price, optional trial line
 * and buy button.
 * @param disabled disables the buy button.
 */
internal fun planCardContent(
    plan: PaywallPackage,
    trialDays: Int?,
    disabled: Boolean,
    onClick: (PaywallPackage) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Text(
        stringResource(
            if (plan.kind == PlanKind.MONTHLY) {
                // Every kind other than MONTHLY falls into the yearly strings, both here and for
                // the price line.
                AppStrings.monthlyTitle.value
            } else {
                AppStrings.yearlyTitle.value
            },
        ),
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleLarge,
    )
    Text(
        stringResource(
            if (plan.kind == PlanKind.MONTHLY) {
                // plan.price fills the format argument of whichever price line is chosen.
                AppStrings.monthlyPriceLine.value
            } else {
                AppStrings.yearlyPriceLine.value
            },
            plan.price,
        ),
        modifier = Modifier.testTag("plan_price_${plan.kind.name}"),
        style = MaterialTheme.typography.titleMedium,
    )
    if (trialDays != null) {
        // The trial line appears only when trialDays is non-null, and trialDays is used as its
        // format argument.
        Text(
            stringResource(AppStrings.trialLine.value, trialDays),
            modifier = Modifier.testTag("plan_trial_${plan.kind.name}"),
            color = MaterialTheme.colorScheme.primary,
        )
    }
    val active = !disabled
    Button(
        onClick = { onClick(plan) },
        modifier = Modifier.fillMaxWidth().testTag("plan_buy_${plan.kind.name}"),
        enabled = active,
    ) {
        // The same trialDays value goes to the button content, so the label can differ when a
        // trial is offered.
        ActionButtonsContent(trialDays)
    }
}
