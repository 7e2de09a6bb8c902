package app.billing

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.PremiumStore
import app.mapping.PremiumStateMapper
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.PurchasesTransactionException
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.EntitledState
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.EvaluationContext
import dev.trei.priviria.domain.Failed
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.Ignored
import dev.trei.priviria.domain.IncomingMessage
import dev.trei.priviria.domain.LockedState
import dev.trei.priviria.domain.PaywallPackage
import dev.trei.priviria.domain.PeriodUnit
import dev.trei.priviria.domain.Pending
import dev.trei.priviria.domain.PlanKind
import dev.trei.priviria.domain.PremiumFeature
import dev.trei.priviria.domain.PremiumSuccess
import dev.trei.priviria.domain.Ready
import dev.trei.priviria.domain.RuleEvaluator
import dev.trei.priviria.domain.RuleFilters
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.domain.StorePeriod
import dev.trei.priviria.domain.Weekday
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class PremiumBillingTest {
    private lateinit var store: PremiumStore
    private lateinit var billing: BillingRepository

    private val hooks = (1..3).map { Destination.Webhook("d$it", "https://hooks.test/$it") }
    private val rules = listOf(
        ForwardingRule(id = 1, enabled = true, destinations = listOf(hooks[0])),
        ForwardingRule(id = 2, enabled = true, destinations = listOf(hooks[1])),
        ForwardingRule(id = 3, enabled = true, filters = RuleFilters(bodyRegex = "code"), destinations = listOf(hooks[2])),
    )
    private val context = EvaluationContext(Weekday.WED, 600, "10:00", "Pixel", setOf(hooks[0].type), false, false)

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        store = PremiumStore(app)
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        billing = BillingRepository(activity, store, BillingEventReporter(OkHttpClient()) { null }, PremiumStateMapper())
        // As the app's start does: configure the SDK and mirror its entitlement updates.
        Purchases.configure(PurchasesConfiguration.Builder(app, "test").build()).updatedCustomerInfoListener =
            PremiumListener(store)
    }

    /** The rules that forward an SMS with "code" in it, under the entitlements the stored premium flag gives. */
    private fun forwardingRuleIds(): List<Long> {
        val entitlements = Entitlements(billingReady = true, premium = store.premiumActive.value, freeRules = 1)
        val running = entitlements.applyFreeRuleLimit(rules).kept
        val message = IncomingMessage(SourceType.SMS, "+15550001111", "your code", 0L)
        return RuleEvaluator.evaluate(message, running, context).forwards.map { it.ruleId }
    }

    @Test
    fun freshInstallIsOnTheFreePlanAndRulesPastTheLimitDoNotForward() = runBlocking {
        assertFalse(SubscriptionSync.refreshPremium(store))
        assertEquals(LockedState, billing.currentState())
        assertEquals(listOf(1L), forwardingRuleIds())
        assertFalse(Entitlements(true, store.premiumActive.value, 1).isUnlocked(PremiumFeature.REGEX))
    }

    @Test
    fun grantedEntitlementLiftsTheLimitAndUnlocksPremiumFeatures() = runBlocking {
        Purchases.grantForTest("premium")
        assertTrue(store.premiumActive.value)
        assertEquals(EntitledState, billing.currentState())
        assertEquals(listOf(1L, 2L, 3L), forwardingRuleIds())
        val entitlements = Entitlements(true, store.premiumActive.value, 1)
        assertTrue(entitlements.isUnlocked(PremiumFeature.REGEX))
        assertEquals(emptySet<PremiumFeature>(), entitlements.premiumFeaturesUsed(rules[2]))
        // The flag is kept for the next start, before the SDK answers.
        assertTrue(PremiumStore(ApplicationProvider.getApplicationContext()).premiumActive.value)
        assertTrue(SubscriptionSync.refreshPremium(store))
    }

    @Test
    fun cancelledAndPendingPurchasesMapToTheirStates() {
        val cancelled = PurchasesTransactionException(PurchasesErrorCode.PurchaseCancelledError, "cancelled", userCancelled = true)
        val pending = PurchasesException(PurchasesErrorCode.PaymentPendingError, "pending")
        val storeCancelled = PurchasesTransactionException(PurchasesErrorCode.StoreProblemError, "closed", userCancelled = true)
        val storeError = PurchasesTransactionException(PurchasesErrorCode.StoreProblemError, "no store", userCancelled = false)
        assertEquals(Ignored, cancelled.toEntitlementState())
        assertEquals(Pending, pending.toEntitlementState())
        assertEquals(Ignored, storeCancelled.toEntitlementState())
        assertEquals(Failed("storeProblemError"), storeError.toEntitlementState())
    }

    @Test
    fun paywallOffersBothPlansAndRestoreFindsNothing() = runBlocking {
        val plans = billing.loadOfferings() as Ready
        assertEquals(
            listOf(
                PaywallPackage("monthly", PlanKind.MONTHLY, "\$1.99", null, "premium_monthly"),
                PaywallPackage("annual", PlanKind.ANNUAL, "\$14.99", StorePeriod(1, PeriodUnit.WEEK), "premium_annual"),
            ),
            plans.packages,
        )
        assertEquals(PremiumSuccess(false), billing.restorePurchases())
        assertFalse(store.premiumActive.value)
    }
}
