package app.billing

import app.data.PremiumStore
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.awaitLogIn
import com.revenuecat.purchases.awaitLogOut

internal object SubscriptionSync {

  suspend fun logOut(store: PremiumStore) {
    // clear the mirrored flag before signing out of RevenueCat
    store.setPremiumActive(false)

    if (!Purchases.isConfigured) return
    val purchases = Purchases.sharedInstance
    // Dropping the cache keeps the next user from seeing the previous customer's entitlements.
    purchases.invalidateCustomerInfoCache()
    val isAnonymous = purchases.isAnonymous
    // An anonymous user has nothing to log out of.
    if(isAnonymous)return
    try {
      purchases.awaitLogOut()
    } catch (_: PurchasesException) {
      // ignore
    }
  }

  suspend fun logIn(appUserId: String, store: PremiumStore) {
    if (!Purchases.isConfigured) return
    // Already logged in as this user: skips the network call and leaves the flag unchanged.
    if (Purchases.sharedInstance.appUserID == appUserId) return
    try {
      val result = Purchases.sharedInstance.awaitLogIn(appUserId)
      val isActive = result.customerInfo.entitlements.active.containsKey("premium")
      store.setPremiumActive(isActive)
    } catch (_: PurchasesException) {
      // leave state as-is
    }
  }

  // re-fetch RevenueCat customer info → sync into PremiumStore.
  // returns the resulting state.
  //
  // SDK not configured → returns current store.premiumActive.
  suspend fun refreshPremium(store: PremiumStore): Boolean {
    // With no SDK, the stored value is returned unchanged and nothing is written.
    if (!Purchases.isConfigured) return store.premiumActive.value
    return try {
      val customerInfo = Purchases.sharedInstance.awaitCustomerInfo()
      val isActive = customerInfo.entitlements.active.containsKey("premium")
      store.setPremiumActive(isActive)
      isActive
    } catch (_: PurchasesException) {
      // state stays untouched; report the current value
      store.premiumActive.value
    }
  }
}
