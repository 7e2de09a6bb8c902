/*
 * Saves a forwarding rule with a given enabled flag. It builds a copy with the new flag and the
 * current time, swaps it into the current rule list, and applies the free-rule limit to that list.
 * A disable is saved at once in a coroutine. An enable that isn't locked either reopens the rule
 * editor when sources are unavailable, or goes through the scam-warning check. A locked enable
 * opens the paywall instead.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.rules.RuleSourceCheck
import app.ui.screens.FlavorConfig
import app.ui.screens.ScreenNavigator
import app.billing.BillingRepository
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.ui.PaywallReason
import dev.trei.priviria.ui.RuleDraft
import dev.trei.priviria.ui.Screen

internal class RuleSaveAction2(
    private val entitlementsDelegate: State<Any?>,
    private val rulesDelegate: State<Any?>,
    private val paywallReasonDelegate: MutableState<Any?>,
    private val paywallMessageDelegate: MutableState<Any?>,
    private val paywallStateDelegate: MutableState<Any?>,
    private val draftDelegate: MutableState<Any?>,
    private val pendingSaveDelegate: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val deps: AppDependencies,
    private val billing: BillingRepository,
    private val availableTypes: Set<SourceType>,
    private val state: ScreenNavigator,
    private val flavor: FlavorConfig,
) : (ForwardingRule, Boolean) -> Unit {
    override fun invoke(
        p1: ForwardingRule,
        p2: Boolean,
    ) {
        val rule = p1
        val enabled = p2
        val fresh = rule.copy(enabled = enabled, updatedAtMillis = System.currentTimeMillis())
        // Both casts throw if the states hold other types.
        val ent = (entitlementsDelegate.value as Entitlements)
        val rules = (rulesDelegate.value as List<ForwardingRule>)
        val originalId = rule.id
        // Only entries with the original id are replaced; if none match, merged equals the current
        // list.
        val merged = rules.map(
            {
                if (it.id == originalId) {
                    fresh
                } else {
                    it
                }
            },
        )
        val clamped = ent.applyFreeRuleLimit(merged)
        // Disabling skips the limit, source and scam checks, so clamped is only used on the enable
        // path.
        if (!enabled) {
            scope.launch(
                block = SaveRuleCoroutine(deps, fresh, null),
            )
            return
        }
        // A rule that would exceed the free limit leads to the paywall instead of being enabled.
        val limited = (clamped.locked.any({ it.id == originalId }))
        if (!limited) {
            // When some sources are unavailable, the rule is not saved; its updated copy goes back
            // to the editor as a draft.
            val unavailable = (RuleSourceCheck.unavailableSources(fresh, availableTypes))
            if (unavailable.isNotEmpty()) {
                draftDelegate.value = RuleDraft.fromForwardingRule(fresh)
                state.push(Screen.RULE_EDITOR)
                return
            }
            RuleNavigation.checkScamWarning(
                pendingSaveDelegate,
                scope,
                deps,
                fresh,
                state,
                flavor,
            )
            return
        }
        // Entitlements are read again here. A non-empty premium-feature set gives FEATURE, an
        // empty one gives RULE_LIMIT.
        val premium = ((entitlementsDelegate.value as Entitlements).premiumFeaturesUsed(fresh))
        val rr = if (premium.isEmpty()) PaywallReason.RULE_LIMIT else PaywallReason.FEATURE
        RuleNavigation.showPaywall(
            state,
            entitlementsDelegate,
            paywallReasonDelegate,
            paywallMessageDelegate,
            scope,
            paywallStateDelegate,
            billing,
            rr,
        )
    }
}
