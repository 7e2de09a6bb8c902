/*
 * Loads billing offerings and stores the returned SettingsMarker in a Compose state holder,
 * replacing its previous value.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import app.billing.BillingRepository
import dev.trei.priviria.domain.SettingsMarker

class LoadSettingsJob(private val billing: BillingRepository, private val state: MutableState<SettingsMarker>) {
    suspend operator fun invoke() {
        state.value = billing.loadOfferings()
    }
}
