/*
 * Handles a chosen PaywallPackage by setting busy and clearing the message, then launching
 * CheckPurchaseJob in the scope. The job receives both states and the navigator.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import api.AnalyticsSink
import app.billing.BillingRepository
import app.ui.screens.ScreenNavigator
import dev.trei.priviria.domain.PaywallPackage
import dev.trei.priviria.domain.RuleMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PaywallPlanHandler(
    private val paywallBusy: MutableState<Any?>,
    private val paywallMessage: MutableState<Any?>,
    private val scope: CoroutineScope,
    billing: BillingRepository,
    private val state: ScreenNavigator,
) : AnalyticsSink {
    /**
     * Held as a RuleMarker but set only from the BillingRepository argument, so the cast back in
     * invoke holds.
     */
    private val billing: RuleMarker = billing

    override fun invoke(p1: Any?): Any {
        val offer = p1 as PaywallPackage
        paywallBusy.value = true
        paywallMessage.value = null
        scope.launch(
            block = CheckPurchaseJob(billing as BillingRepository, offer, state, paywallBusy, paywallMessage, null)
        )
        return Unit
    }
}
