package app.data

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The mirrored "premium" entitlement, kept in the "priviria_billing" preferences so the free plan's
 * limits hold from the start, before RevenueCat answers. A fresh install is not premium.
 */
class PremiumStore(context: Context) {
    private val prefs = context.getSharedPreferences("priviria_billing", Context.MODE_PRIVATE)
    private val state = MutableStateFlow(prefs.getBoolean(KEY_PREMIUM, false))

    val premiumActive: StateFlow<Boolean> = state.asStateFlow()

    /** The same flag under the names BillingRepository and AppContainer read. */
    val premiumState: StateFlow<Boolean> get() = premiumActive
    val isPremiumFlow: StateFlow<Boolean> get() = premiumActive

    fun setPremiumActive(active: Boolean) {
        prefs.edit().putBoolean(KEY_PREMIUM, active).apply()
        state.value = active
    }

    fun updatePremium(premium: Boolean) = setPremiumActive(premium)

    private companion object {
        const val KEY_PREMIUM = "premium"
    }
}
