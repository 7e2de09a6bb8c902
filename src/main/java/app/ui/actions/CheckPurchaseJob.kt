/*
 * Buys one paywall package through the billing repository, then maps the outcome onto the UI: the
 * in-progress flag, a paywall message, or leaving the screen.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.billing.BillingRepository
import dev.trei.priviria.domain.Failed
import dev.trei.priviria.domain.Ignored
import dev.trei.priviria.domain.PaywallPackage
import dev.trei.priviria.domain.Pending
import dev.trei.priviria.domain.PremiumSuccess
import dev.trei.priviria.ui.AppState
import dev.trei.priviria.ui.PaywallMessage

class CheckPurchaseJob(private val billing: BillingRepository, private val product: PaywallPackage, private val navigator: AppState, private val purchaseState: MutableState<Boolean>, private val paywallState: MutableState<PaywallMessage?>) {
    suspend operator fun invoke() {
        val outcome = billing.purchase(product)
        // The flag is cleared as soon as purchase returns, whatever the outcome, so every branch
        // below runs with it already false.
        purchaseState.value = false
        // Aktywne premium zamyka paywall; zakup bez premium albo odroczony pokazuje komunikat.
        when (outcome) {
            is Ignored -> Unit
            is PremiumSuccess -> {
                if (outcome.premium) {
                    navigator.pop()
                } else {
                    // This gives the same message as a Pending outcome, and the paywall stays
                    // open.
                    paywallState.value = PaywallMessage.PENDING
                }
            }

            is Pending -> paywallState.value = PaywallMessage.PENDING
            is Failed -> paywallState.value = PaywallMessage.FAILED
        }
    }
}
