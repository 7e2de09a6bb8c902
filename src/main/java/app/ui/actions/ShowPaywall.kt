package app.ui.actions

import androidx.compose.runtime.MutableState
import app.billing.BillingRepository
import app.ui.screens.ScreenNavigator
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.SettingsMarker
import dev.trei.priviria.ui.PaywallReason
import dev.trei.priviria.ui.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The paywall's offering state, as BillingRepository.currentState and loadOfferings give it. */
typealias PaywallState = SettingsMarker

/**
 * Opens the paywall for [reason]: the current entitlements and offerings first, no old message, then the offerings
 * loaded from the billing service.
 */
fun showPaywall(
    state: ScreenNavigator,
    entitlements: MutableState<Entitlements>,
    paywallReason: MutableState<PaywallReason>,
    paywallMessage: MutableState<String?>,
    scope: CoroutineScope,
    paywallState: MutableState<PaywallState>,
    billing: BillingRepository,
    reason: PaywallReason,
) {
    paywallReason.value = reason
    paywallMessage.value = null
    paywallState.value = billing.currentState()
    state.push(Screen.PAYWALL)
    scope.launch { paywallState.value = billing.loadOfferings() }
}
