/*
 * Builds the paywall as one lazy column: a title, an optional reason line, a card for each plan in
 * the loaded offer, an outcome message, a restore button and a back button. The offer starts from
 * billing's current state and is replaced once the offerings load. The buy and restore buttons
 * share one busy flag and one message slot with the jobs they launch. Each press sets busy before
 * the job starts, so both kinds of button are disabled while a job runs.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.billing.BillingRepository
import app.resources.strings.AppStrings
import app.ui.actions.CheckPurchaseJob
import app.ui.actions.RestorePurchasesJob
import dev.trei.priviria.domain.PlanKind
import dev.trei.priviria.domain.Ready
import dev.trei.priviria.ui.PaywallMessage
import dev.trei.priviria.ui.PaywallReason
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * The paywall: the plans billing offers (loaded on open), a buy button for each, restore and the
 * outcome line; a purchase that makes the user premium closes it (CheckPurchaseJob). Under the title, why it opened.
 */
@Composable
fun PaywallScreen(billing: BillingRepository, nav: ScreenNavigator, reason: PaywallReason) {
    // With no keys, the producer runs once when the screen enters composition, and the first frame
    // still has a value from currentState().
    val offer = produceState(billing.currentState()) { value = billing.loadOfferings() }
    // This screen only sets busy to true; the flag is passed to the launched jobs, and it disables
    // every buy button and the restore button at once.
    val busy = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<PaywallMessage?>(null) }
    val scope = rememberCoroutineScope()
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 20.dp).testTag("paywall"), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        item { Text(stringResource(AppStrings.listHeaderTitle), style = MaterialTheme.typography.headlineSmall) }
        // BROWSE maps to null, so no reason item is added; each other reason adds one text item
        // under the title.
        when (reason) {
            PaywallReason.RULE_LIMIT -> AppStrings.paywallReasonRules
            PaywallReason.SOURCES -> AppStrings.paywallReasonSources
            PaywallReason.FEATURE -> AppStrings.paywallReasonFeature
            PaywallReason.QUOTA -> AppStrings.paywallReasonQuota
            PaywallReason.BROWSE -> null
        }?.let { item { Text(stringResource(it), Modifier.testTag("paywall_reason")) } }
        // Cards appear only while the offer is Ready; any other state gives an empty list, so no
        // plans are shown.
        items((offer.value as? Ready)?.packages.orEmpty()) { plan ->
            val monthly = plan.kind == PlanKind.MONTHLY
            OutlinedCard(Modifier.fillMaxWidth()) {
                Text(stringResource(if (monthly) AppStrings.planMonthly else AppStrings.planYearly), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
                // Test tags use the enum name, so a monthly plan's price is tagged
                // plan_price_MONTHLY.
                Text(stringResource(if (monthly) AppStrings.planPriceMonthly else AppStrings.planPriceYearly, plan.price), Modifier.padding(horizontal = 16.dp).testTag("plan_price_${plan.kind.name}"))
                Button({
                    busy.value = true
                    // Clears the last outcome before a purchase starts, so a stale message is not
                    // shown while the new job runs.
                    message.value = null
                    scope.launch { CheckPurchaseJob(billing, plan, nav, busy, message)() }
                }, Modifier.fillMaxWidth().padding(16.dp).testTag("plan_buy_${plan.kind.name}"), enabled = !busy.value) { Text(stringResource(AppStrings.planSubscribe)) }
            }
        }
        // Only RESTORED is drawn in the primary color; FAILED shows the cancelled text, and every
        // message other than RESTORED uses the error color.
        message.value?.let {
            item {
                val text = when (it) {
                    PaywallMessage.FAILED -> AppStrings.paywallCancelled
                    PaywallMessage.PENDING -> AppStrings.paywallPending
                    PaywallMessage.RESTORED -> AppStrings.paywallRestored
                    PaywallMessage.NOTHING_TO_RESTORE -> AppStrings.restoreNothing.value
                    PaywallMessage.RESTORE_FAILED -> AppStrings.restoreError.value
                }
                Text(stringResource(text), Modifier.testTag("paywall_message"), color = if (it == PaywallMessage.RESTORED) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error)
            }
        }
        item {
            TextButton({
                busy.value = true
                // Unlike a purchase, restore does not clear the old message first; it stays until
                // the job reports through the callback.
                scope.launch { RestorePurchasesJob(billing, { message.value = it }, busy)() }
            }, Modifier.fillMaxWidth().testTag("paywall_restore"), enabled = !busy.value) { Text(stringResource(AppStrings.restorePurchases.value)) }
        }
        // Back is not gated by busy, so it stays usable while a job runs.
        item { TextButton(nav::pop, Modifier.fillMaxWidth().testTag("paywall_back")) { Text(stringResource(AppStrings.back)) } }
    }
}
