/*
 * Connects RevenueCat's Purchases SDK to the app's premium lifecycle. loadOfferings fetches the
 * current offering, keeps only monthly and annual packages, turns them into PaywallPackage values
 * and caches the SDK package for each id. purchase looks up that cached package, reports analytics
 * events, and on success writes the "premium" entitlement flag to PremiumStore; restorePurchases
 * writes the same flag after a restore. The UI state is read from PremiumStore through
 * stateMapper, once or as a flow. purchase depends on loadOfferings having filled the cache first,
 * or it returns Failed with "package_unavailable".
 */
package app.billing

import android.app.Activity
import app.data.PremiumStore
import app.mapping.PremiumStateMapper
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.awaitPurchase
import com.revenuecat.purchases.awaitRestore
import com.revenuecat.purchases.models.Period
import dev.trei.priviria.domain.EntitlementState
import dev.trei.priviria.domain.Failed
import dev.trei.priviria.domain.LockedState
import dev.trei.priviria.domain.PaywallPackage
import dev.trei.priviria.domain.PeriodUnit
import dev.trei.priviria.domain.PlanKind
import dev.trei.priviria.domain.PremiumLifecycle
import dev.trei.priviria.domain.PremiumSuccess
import dev.trei.priviria.domain.Ready
import dev.trei.priviria.domain.SettingsMarker
import dev.trei.priviria.domain.StorePeriod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class BillingRepository(
    private val activity: Activity,
    private val store: PremiumStore,
    private val analytics: BillingEventReporter,
    private val stateMapper: PremiumStateMapper,
) : PremiumLifecycle {
    /**
     * Maps a paywall package id to its SDK package. Each completed loadOfferings call replaces the
     * whole map, even with an empty one when nothing loads.
     */
    private var packagesById: Map<String, Package> = emptyMap()

    override fun currentState(): SettingsMarker =
        stateMapper(store.premiumState.value)

    override suspend fun loadOfferings(): SettingsMarker {
        // When the SDK is not configured, the method returns LockedState before touching the
        // cache, so any earlier packages stay purchasable.
        if (!Purchases.isConfigured) return LockedState

        val packages = try {
            Purchases.sharedInstance.awaitOfferings().current?.availablePackages.orEmpty()
        } catch (_: PurchasesException) {
            emptyList()
        }.mapNotNull { revenueCatPackage ->
            val kind =
                when (revenueCatPackage.packageType) {
                    PackageType.MONTHLY -> PlanKind.MONTHLY
                    PackageType.ANNUAL -> PlanKind.ANNUAL
                    else -> null
                } ?: return@mapNotNull null
            // Only the unit of the free phase is mapped here; an unknown unit or no free phase
            // gives null.
            val storePeriod =
                when (revenueCatPackage.product.defaultOption?.freePhase?.billingPeriod?.unit) {
                    Period.Unit.DAY -> PeriodUnit.DAY
                    Period.Unit.WEEK -> PeriodUnit.WEEK
                    Period.Unit.MONTH -> PeriodUnit.MONTH
                    Period.Unit.YEAR -> PeriodUnit.YEAR
                    else -> null
                }
            // A trial is built only when both the billing period and a mapped unit exist; a free
            // phase of 7 days becomes StorePeriod(7, DAY).
            val trialPeriod = revenueCatPackage.product.defaultOption?.freePhase?.billingPeriod?.let {
                storePeriod?.let { unit -> StorePeriod(value = it.value, unit = unit) }
            }
            revenueCatPackage to
                PaywallPackage(
                    id = revenueCatPackage.identifier,
                    kind = kind,
                    price = revenueCatPackage.product.price.formatted,
                    freeTrial = trialPeriod,
                    productId = revenueCatPackage.product.id,
                )
        }.sortedBy { (_, paywallPackage) ->
            when (paywallPackage.kind) {
                // Monthly sorts before annual whatever the SDK order is; sortedBy is stable, so
                // packages of the same kind keep their offering order.
                PlanKind.MONTHLY -> 0
                PlanKind.ANNUAL -> 1
            }
        }

        // If two packages share an id, associate keeps the later one.
        packagesById = packages.associate { (revenueCatPackage, paywallPackage) ->
            paywallPackage.id to revenueCatPackage
        }

        return if (packages.isEmpty()) {
            LockedState
        } else {
            Ready(packages = packages.map { it.second })
        }
    }

    /**
     * Every value PremiumStore emits passes through the same stateMapper that currentState applies
     * to a single read.
     */
    override fun observeState(): Flow<SettingsMarker> =
        store.premiumState.map { stateMapper(it) }

    override suspend fun purchase(paywallPackage: PaywallPackage): EntitlementState {
        // A miss happens when loadOfferings has not run or did not return this package; the
        // failure is reported before Failed is returned.
        val revenueCatPackage = packagesById[paywallPackage.id]
            ?: return Failed(
                "package_unavailable",
            ).also {
                val event = analytics.buildEvent("purchase_failed", paywallPackage, "package_unavailable", "")
                withContext(Dispatchers.IO) { analytics.report(event) }
            }
        // The started event is sent before the purchase flow opens, and the send suspends on the
        // IO dispatcher until report returns.
        val startedEvent = analytics.buildEvent("purchase_started", paywallPackage, "", "")
        withContext(Dispatchers.IO) { analytics.report(startedEvent) }

        return try {
            val result = Purchases.sharedInstance.awaitPurchase(
                PurchaseParams.Builder(activity, revenueCatPackage).build(),
            )
            // Premium is judged only by an active entitlement keyed "premium"; a finished purchase
            // without it stores false and returns PremiumSuccess(false).
            val isPremium = result.customerInfo.entitlements.active.containsKey("premium")
            store.updatePremium(isPremium)
            PremiumSuccess(isPremium)
        } catch (error: PurchasesException) {
            // Only a mapped state that is Failed produces a purchase_failed event, carrying its
            // code and the exception message or an empty string.
            error.toEntitlementState().also { state ->
                if (state is Failed) {
                    val event = analytics.buildEvent("purchase_failed", paywallPackage, state.code, error.message.orEmpty())
                    withContext(Dispatchers.IO) { analytics.report(event) }
                }
            }
        }
    }

    override suspend fun restorePurchases(): EntitlementState {
        // Returns a Failed code without calling the SDK, unlike purchase, which reaches the SDK as
        // long as a cached package exists.
        if (!Purchases.isConfigured) return Failed("billing_not_configured")
        return try {
            val customerInfo = Purchases.sharedInstance.awaitRestore()
            val isPremium = customerInfo.entitlements.active.containsKey("premium")
            // Writing the store here means observeState subscribers see the restored state through
            // stateMapper.
            store.updatePremium(isPremium)
            PremiumSuccess(isPremium)
        } catch (error: PurchasesException) {
            error.toEntitlementState()
        }
    }

}
