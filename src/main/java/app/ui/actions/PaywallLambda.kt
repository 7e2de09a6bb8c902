/*
 * Turns an integer kind into a zero-argument action, so one class can serve as several click
 * handlers that share the same captured state. Kinds 0 to 3 pass all captured state to
 * RuleNavigation.showPaywall, each with its own PaywallReason. Kind 4 opens PIN setup when
 * APP_LOCK is unlocked, and otherwise shows the paywall with reason FEATURE.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.billing.BillingRepository
import app.ui.screens.ScreenNavigator
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.PremiumFeature
import dev.trei.priviria.ui.PaywallReason
import dev.trei.priviria.ui.Screen
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the Compose state and the services that showPaywall needs, captured at construction so
 * that invoke takes no arguments. The kind field is read on every call.
 */
class PaywallLambda(
    val state: ScreenNavigator,
    val entitlements: MutableState<Entitlements>,
    val paywallReason: MutableState<PaywallReason?>,
    val paywallMessage: MutableState<String?>,
    val scope: CoroutineScope,
    val paywallState: MutableState<Any?>,
    val billing: BillingRepository,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Any kind outside 0 to 4 goes to the else branch, which shows the same SOURCES paywall as
        // kind 2.
        when (kind) {
            // Kind 0 uses reason RULE_LIMIT. The four branches that only show the paywall differ
            // in nothing but the reason they pass.
            0 -> RuleNavigation.showPaywall(
                state = state,
                entitlements = entitlements,
                paywallReason = paywallReason,
                paywallMessage = paywallMessage,
                scope = scope,
                paywallState = paywallState,
                billing = billing,
                reason = PaywallReason.RULE_LIMIT
            )
            // Kind 1 uses reason QUOTA.
            1 -> RuleNavigation.showPaywall(
                state = state,
                entitlements = entitlements,
                paywallReason = paywallReason,
                paywallMessage = paywallMessage,
                scope = scope,
                paywallState = paywallState,
                billing = billing,
                reason = PaywallReason.QUOTA
            )
            2 -> RuleNavigation.showPaywall(
                state = state,
                entitlements = entitlements,
                paywallReason = paywallReason,
                paywallMessage = paywallMessage,
                scope = scope,
                paywallState = paywallState,
                billing = billing,
                reason = PaywallReason.SOURCES
            )
            // Kind 3 uses reason BROWSE.
            3 -> RuleNavigation.showPaywall(
                state = state,
                entitlements = entitlements,
                paywallReason = paywallReason,
                paywallMessage = paywallMessage,
                scope = scope,
                paywallState = paywallState,
                billing = billing,
                reason = PaywallReason.BROWSE
            )
            4 -> when {
                // Entitlements are read when the handler runs, not when it is built. If APP_LOCK
                // becomes unlocked after construction, the next call goes straight to PIN setup.
                entitlements.value.isUnlocked(PremiumFeature.APP_LOCK) -> {
                    state.push(Screen.PIN_SETUP)
                }
                else -> RuleNavigation.showPaywall(
                    state = state,
                    entitlements = entitlements,
                    paywallReason = paywallReason,
                    paywallMessage = paywallMessage,
                    scope = scope,
                    paywallState = paywallState,
                    billing = billing,
                    reason = PaywallReason.FEATURE
                )
            }
            else -> RuleNavigation.showPaywall(
                state = state,
                entitlements = entitlements,
                paywallReason = paywallReason,
                paywallMessage = paywallMessage,
                scope = scope,
                paywallState = paywallState,
                billing = billing,
                reason = PaywallReason.SOURCES
            )
        }
    }
}
