/*
 * Restores earlier purchases through the billing repository, clears the busy flag, then reports
 * exactly one PaywallMessage through onResult.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.billing.BillingRepository
import dev.trei.priviria.domain.Failed
import dev.trei.priviria.domain.Ignored
import dev.trei.priviria.domain.PremiumSuccess
import dev.trei.priviria.domain.Pending
import dev.trei.priviria.ui.PaywallMessage

class RestorePurchasesJob(private val billing: BillingRepository, private val onResult: (PaywallMessage) -> Unit, private val state: MutableState<Boolean>) {
    suspend operator fun invoke() {
        val outcome = billing.restorePurchases()
        // The flag is reset before onResult runs, so the callback already sees it false.
        state.value = false
        // Ignored and a non-premium success both map to NOTHING_TO_RESTORE, and the else branch
        // covers Failed and any other outcome.
        onResult(
            when (outcome) {
                is Ignored -> PaywallMessage.NOTHING_TO_RESTORE
                is PremiumSuccess -> if (outcome.premium) PaywallMessage.RESTORED else PaywallMessage.NOTHING_TO_RESTORE
                is Pending -> PaywallMessage.PENDING
                else -> PaywallMessage.RESTORE_FAILED
            }
        )
    }
}
