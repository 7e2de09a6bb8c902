package app.ui.actions

import app.ui.screens.PairingEnvironment
import app.ui.screens.PairingInProgress
import app.billing.BillingRepository
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.OtpMode
import dev.trei.priviria.ui.RuleDraft
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Actions for the paywall, pairing and OTP-mode controls. */
class PaywallAction(
    private val restoreMessage: MutableState<String?>,
    private val scope: CoroutineScope,
    private val paywallBusy: MutableState<Boolean>,
    private val billing: BillingRepository,
) {
    /** Restore purchases with the paywall marked busy; the result message goes to [restoreMessage]. */
    fun restore() {
        // Busy is set before the launch so the button is disabled straight away.
        paywallBusy.value = true
        scope.launch {
            // Unlike stageTwo, the message is shown without closing the screen.
            billing.restorePurchases { message -> restoreMessage.value = message }
            // Cleared once restorePurchases returns, whether or not a message was sent.
            paywallBusy.value = false
        }
    }

    /** Load the pairing link, reporting failures through [problem]. */
    fun link(
        scope: CoroutineScope,
        env: PairingEnvironment,
        link: MutableState<String?>,
        problem: MutableState<String?>,
    ) {
        scope.launch {
            env.loadLink(link, problem)
        }
    }

    /** Mark pairing as in progress and accept the given destination; does nothing without one. */
    fun load(
        scope: CoroutineScope,
        env: PairingEnvironment,
        stateValue: MutableState<Any?>,
        destination: Destination?,
    ) {
        if (destination != null) {
            // In-progress is set before the coroutine runs; accept is then expected to overwrite
            // it through stateValue.
            stateValue.value = PairingInProgress
            scope.launch {
                env.accept(destination, stateValue)
            }
        }
    }

    /**
     * Changes the draft's OTP mode. Non-block modes first go through [onRequestOtpMode] until the risk
     * has been acknowledged.
     */
    fun changeOtp(
        mode: OtpMode,
        onDraft: (RuleDraft) -> Unit,
        draft: RuleDraft,
        onRequestOtpMode: (OtpMode) -> Unit,
    ) {
        val d =
            if (mode == OtpMode.BLOCK) {
                // Choosing BLOCK clears the acknowledgement, so a later non-block mode asks again.
                draft.copy(otpMode = mode, otpRiskAcknowledged = false)
            } // Block never needs the gate
            else if (!draft.otpRiskAcknowledged) {
                // Without acknowledgement the draft stays unchanged; the caller must apply the
                // mode after the user confirms.
                onRequestOtpMode(mode)
                return
            } else {
                draft.copy(otpMode = mode)
            }
        onDraft(d)
    }

}
