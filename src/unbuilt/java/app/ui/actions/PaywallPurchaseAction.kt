package app.ui.actions

import app.ui.screens.FlavorConfig
import app.ui.screens.PairingEnvironment
import app.ui.screens.ScreenNavigator
import app.billing.BillingRepository
import dev.trei.priviria.domain.ForwardingRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

/* ─── Paywall ────────────────────────────────────────────────────────── */

class PaywallPurchaseAction(
    private val paywallMessage: MutableState<String?>,
    private val paywallBusy: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val billing: BillingRepository,
    private val state: ScreenNavigator,
) {
    /** Record the scam-warning acknowledgement, close the screen and resume the pending save. */
    fun stageOne(
        deps: AppDependencies,
        state: ScreenNavigator,
        pendingSave: MutableState<ForwardingRule?>,
        flavor: FlavorConfig,
        scope: CoroutineScope,
    ) {
        // The flag is written before anything else so the warning stays acknowledged even if no
        // rule is pending.
        deps.settingsStore.preferences.edit().putBoolean("scamWarningAck", true).apply()
        val rule = pendingSave.value
        // The pending rule is cleared before popping so a later action on this screen cannot
        // resume it a second time.
        pendingSave.value = null
        state.pop()
        // With nothing pending, acknowledging only closes the screen.
        if (rule != null) resumePendingRule(pendingSave, scope, deps, rule, state, flavor)
    }

    /** Run the billing flow with the paywall marked busy; its result message is shown via [paywallMessage]. */
    fun stageTwo() {
        val s = state
        val r = paywallMessage
        val sc = scope
        // Busy is set before launching so the paywall is locked from the first frame, not after
        // the coroutine starts.
        paywallBusy.value = true
        sc.launch {
            billing.restorePurchases { message ->
                r.value = message
                // The screen is popped only from inside the callback, so it closes only when a
                // message is delivered.
                s.pop()
            }
            // Busy is cleared after restorePurchases returns, whether or not the callback ran.
            paywallBusy.value = false
        }
    }

    /** Drop the current pairing and start a new invite. */
    fun stageThree(
        scope: CoroutineScope,
        pairedWith: MutableState<String?>,
        env: PairingEnvironment,
        invite: MutableState<String?>,
        problem: MutableState<String?>,
    ) {
        // The old pairing is cleared at once, before the invite is created, so the UI never shows
        // both.
        pairedWith.value = null
        scope.launch {
            env.createInvite(invite, problem)
        }
    }

}
