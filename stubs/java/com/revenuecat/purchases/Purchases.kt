// Stand-in for the RevenueCat Purchases SDK, not the real SDK: billing is not rebuilt here (the real SDK needs Play
// billing). Only the members the app calls. It answers unpaid: no active entitlement, offerings from a plain list,
// a purchase that never completes, a restore that finds nothing. Only a test's own Purchases.grantForTest makes an
// entitlement active.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption
import java.util.UUID

class Purchases private constructor() {
    var appUserID: String = newAnonymousId()
        private set
    val isAnonymous: Boolean get() = appUserID.startsWith(ANONYMOUS_PREFIX)
    var updatedCustomerInfoListener: UpdatedCustomerInfoListener? = null

    /** Entitlements made active by a test's own call; nothing else adds to it. */
    private val granted = linkedSetOf<String>()

    /** The stand-in keeps no cache: each read builds the customer info from [granted]. */
    fun invalidateCustomerInfoCache() = Unit

    internal fun customerInfo() = CustomerInfo(EntitlementInfos(granted.associateWith { EntitlementInfo(it) }))

    internal fun offerings(): Offerings {
        val monthly = Package("monthly", PackageType.MONTHLY, StoreProduct("premium_monthly", Price("\$1.99"), null))
        val annual = Package(
            "annual", PackageType.ANNUAL,
            StoreProduct("premium_annual", Price("\$14.99"), SubscriptionOption(PricingPhase(Period(1, Period.Unit.WEEK)))),
        )
        return Offerings(Offering(listOf(monthly, annual)))
    }

    internal fun logIn(newAppUserID: String): CustomerInfo {
        appUserID = newAppUserID
        return customerInfo()
    }

    internal fun logOut(): CustomerInfo {
        appUserID = newAnonymousId()
        return customerInfo()
    }

    companion object {
        private const val ANONYMOUS_PREFIX = "\$RCAnonymousID:"
        @Volatile private var instance: Purchases? = null

        @JvmStatic val isConfigured: Boolean get() = instance != null

        @JvmStatic val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases.configure was not called")

        /** Each call starts a fresh, unpaid stand-in. */
        @JvmStatic fun configure(@Suppress("UNUSED_PARAMETER") configuration: PurchasesConfiguration): Purchases =
            Purchases().also { instance = it }

        /** Test hook: makes [entitlementId] active for the configured instance and tells its listener. */
        @JvmStatic fun grantForTest(entitlementId: String) {
            val purchases = sharedInstance
            purchases.granted += entitlementId
            purchases.updatedCustomerInfoListener?.onReceived(purchases.customerInfo())
        }

        private fun newAnonymousId() = ANONYMOUS_PREFIX + UUID.randomUUID().toString().replace("-", "")
    }
}

/** The stand-in sells through no account, so the key and context are not read. */
class PurchasesConfiguration private constructor() {
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context, @Suppress("UNUSED_PARAMETER") apiKey: String) {
        fun build() = PurchasesConfiguration()
    }
}

class PurchaseParams private constructor(val packageToPurchase: Package) {
    class Builder(@Suppress("UNUSED_PARAMETER") activity: Activity, private val packageToPurchase: Package) {
        fun build() = PurchaseParams(packageToPurchase)
    }
}

class PurchaseResult(val customerInfo: CustomerInfo)

class LogInResult(val customerInfo: CustomerInfo)

suspend fun Purchases.awaitOfferings(): Offerings = offerings()

suspend fun Purchases.awaitCustomerInfo(): CustomerInfo = customerInfo()

/** No store here: the purchase sheet never opens, so the purchase ends in a store error. */
suspend fun Purchases.awaitPurchase(purchaseParams: PurchaseParams): PurchaseResult =
    throw PurchasesTransactionException(
        PurchasesErrorCode.StoreProblemError,
        "No store on this device: ${purchaseParams.packageToPurchase.product.id} cannot be bought",
        userCancelled = false,
    )

/** Restores what the store holds for this user: nothing, unless a test granted it. */
suspend fun Purchases.awaitRestore(): CustomerInfo = customerInfo()

suspend fun Purchases.awaitLogIn(appUserID: String): LogInResult = LogInResult(logIn(appUserID))

suspend fun Purchases.awaitLogOut(): CustomerInfo = logOut()
