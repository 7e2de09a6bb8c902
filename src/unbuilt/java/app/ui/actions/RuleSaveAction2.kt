package app.ui.actions

import J.V0_2
import J.Z_2
import L5.A_2
import L5.y_2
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

/**
 * Handles toggling a rule on or off from a list; the rule's new state is only saved directly when
 * disabling, while enabling may divert to the editor, a scam warning or the paywall.
 */
internal class RuleSaveAction2(
    private val entitlementsDelegate: V0_2<Any?>,
    private val rulesDelegate: V0_2<Any?>,
    private val paywallReasonDelegate: Z_2<Any?>,
    private val paywallMessageDelegate: Z_2<Any?>,
    private val paywallStateDelegate: Z_2<Any?>,
    private val draftDelegate: Z_2<Any?>,
    private val pendingSaveDelegate: Z_2<Any?>,
    private val scope: y_2,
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
        // The copy carries the requested enabled flag and a fresh timestamp; every later branch
        // works from this copy, never from the incoming rule.
        val fresh = rule.copy(enabled = enabled, updatedAt = System.currentTimeMillis())
        val ent = (entitlementsDelegate.getValue() as Entitlements)
        val rules = (rulesDelegate.getValue() as List<ForwardingRule>)
        val originalId = rule.id
        // The free-rule limit is checked against the whole list with this rule already replaced,
        // so enabling one rule is judged as if it were on.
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
        // Turning a rule off is saved at once, with no limit or source check.
        if (!enabled) {
            A_2.u(
                scope,
                null,
                null,
                SaveRuleCoroutine(deps, fresh, null),
                3,
            )
            return
        }
        // A rule that would exceed the free limit leads to the paywall instead of being enabled.
        val limited = (clamped.overLimit.any({ it.id == originalId }))
        if (!limited) {
            val unavailable = (RuleSourceCheck.unavailableSources(fresh, availableTypes))
            // Sources this device cannot provide send the user to the editor with the rule as a
            // draft instead of saving it.
            if (unavailable.isNotEmpty()) {
                draftDelegate.setValue(RuleDraft.fromForwardingRule(fresh))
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
        val premium = ((entitlementsDelegate.getValue() as Entitlements).premiumFeaturesUsed(fresh))
        // Premium features used by the rule name the feature paywall; otherwise the count limit
        // alone is the reason.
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
