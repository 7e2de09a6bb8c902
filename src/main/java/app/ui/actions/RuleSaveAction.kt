/*
 * Saves a forwarding rule built from the editor draft, or sends the user to the paywall instead.
 * The draft is converted using the current time and disabled if its destination has problems. The
 * rule is then checked against the entitlements. A denied rule opens the paywall with a reason,
 * and an allowed rule goes to the scam warning step, which also receives the pending-save state.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.billing.BillingRepository
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.PremiumFeature
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.ui.PaywallMessage
import dev.trei.priviria.ui.PaywallReason
import dev.trei.priviria.ui.RuleDraft
import app.ui.screens.FlavorConfig
import app.ui.screens.ScreenNavigator
import kotlinx.coroutines.CoroutineScope

/** Builds the rule from the editor draft and either opens the paywall or saves it. */
internal class RuleSaveAction(
    private val draftDelegate: MutableState<RuleDraft>,
    private val entitlementsDelegate: State<Entitlements>,
    private val paywallReasonDelegate: MutableState<PaywallReason?>,
    private val paywallMessageDelegate: MutableState<PaywallMessage?>,
    private val paywallStateDelegate: MutableState<PaywallState?>,
    private val rulesDelegate: State<List<Any>>,
    private val pendingSaveDelegate: MutableState<ForwardingRule?>,
    private val scope: CoroutineScope,
    private val deps: AppDependencies,
    private val billing: BillingRepository,
    private val availableTypes: Set<DestinationType>,
    private val state: ScreenNavigator,
    private val flavor: FlavorConfig,
) : () -> Unit {
    override fun invoke() {
        val draft = draftDelegate.value
        val now = System.currentTimeMillis()
        var rule = draft.toForwardingRule(now)
        // A draft with any destination problem is still saved, but with enabled set to false.
        val destinationMissing = draft.problems(availableTypes).any { it in RuleDraft.destinationProblems }
        if (destinationMissing) rule = rule.copy(enabled = false)
        val ent = entitlementsDelegate.value
        val used = ent.premiumFeaturesUsed(rule)
        // Order matters. SOURCES blocks first. The free rule limit applies only to a new rule (id
        // 0) that uses no premium feature, and only without premium access: with freeRules 3 and 3
        // rules already listed, the result is RULE_LIMIT. Any other premium use gives FEATURE.
        val (allowed, reason) = when {
            used.contains(PremiumFeature.SOURCES) -> false to PaywallReason.SOURCES
            used.isEmpty() && rule.id == 0L &&
                !ent.hasPremiumAccess() && rulesDelegate.value.size >= ent.freeRules ->
                false to PaywallReason.RULE_LIMIT
            used.isEmpty() -> true to null
            else -> false to PaywallReason.FEATURE
        }
        when {
            // reason!! cannot fail here, because every branch above that yields false also yields
            // a reason.
            !allowed -> RuleNavigation.paywall(
                state, entitlementsDelegate, paywallReasonDelegate, paywallMessageDelegate,
                scope, paywallStateDelegate, billing, reason!!,
            )
            else -> RuleNavigation.showScamWarningIfNeeded(
                pendingSaveDelegate,
                scope,
                deps,
                rule,
                state,
                flavor,
            )
        }
    }
}
