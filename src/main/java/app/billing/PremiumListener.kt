package app.billing

import app.data.PremiumStore
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

// RevenueCat listener: mirrors the "premium" entitlement into PremiumStore
// whenever customer info updates.
internal class PremiumListener(
  private val store: PremiumStore,
) : UpdatedCustomerInfoListener {

  override fun onReceived(info: CustomerInfo) {
    val activeEntitlements = info.entitlements.active
    // Only the "premium" entitlement key counts; other active entitlements leave the flag false.
    val isActive = activeEntitlements.containsKey("premium")
    store.setPremiumActive(isActive)
  }
}
