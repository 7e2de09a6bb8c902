/*
 * Fills a LazyListScope for one of two screens, chosen by `variant`. Each public constructor fixes
 * the variant and stores its arguments in shared slots whose names join both meanings, and invoke
 * casts the slots back and appends items in a fixed top-to-bottom order, each wrapping a
 * screen-specific lambda in composableLambdaInstance. The paywall variant switches its middle
 * section on the PaywallState. The settings variant adds sections depending on entitlements and on
 * the flavor's configured sources, then one row per visible app.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.keys.ItemKeySelector
import app.ui.lists.IndexedContentType
import dev.trei.priviria.domain.EntitledState
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.LockedState
import dev.trei.priviria.domain.PaywallState
import dev.trei.priviria.domain.Ready
import dev.trei.priviria.domain.RelayLimits
import dev.trei.priviria.domain.SourceSettings
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.ui.PaywallMessage
import dev.trei.priviria.ui.PaywallReason

// Variant 0 fills the paywall list, variant 1 the source settings list.
class PaywallListLambda private constructor(
    val variant: Int,
    val stateOrEntitlements: Any,
    val messageOrFlavor: Any?,
    val reasonOrVisible: Any,
    val limitsOrSettings: Any,
    val onRetryOrUpgrade: Function0<*>,
    val flag: Boolean,
    val onPurchaseOrSettings: Function1<*, *>,
    val onRestoreOrNotification: Function0<*>,
    val onPrivacyOrBack: Function0<*>,
    val onTermsOrApps: Any,
    val onBackOrQuery: Any,
) : (Any?) -> Any? {
    /**
     * Variant 1 puts settings in limitsOrSettings, the notification-access callback in
     * onRestoreOrNotification, apps in onTermsOrApps and query in onBackOrQuery, and the else
     * branch of invoke reads them back under that mapping.
     */
    constructor(
        entitlements: Entitlements,
        flavor: AppFlavor,
        visible: ArrayList<*>,
        onUpgrade: Function0<*>,
        flag: Boolean,
        onTurnOnNotificationAccess: Function0<*>,
        settings: SourceSettings,
        onSettings: Function1<*, *>,
        apps: List<*>,
        query: MutableState<*>,
        onBack: Function0<*>,
    ) : this(1, entitlements, flavor, visible, settings, onUpgrade, flag, onSettings, onTurnOnNotificationAccess, onBack, apps, query)

    /**
     * Variant 0 stores its parameters in declaration order, so messageOrFlavor may be null here,
     * while variant 1 always puts a non-null flavor in that slot.
     */
    constructor(
        state: PaywallState,
        message: PaywallMessage?,
        reason: PaywallReason,
        limits: RelayLimits,
        onRetry: Function0<*>,
        flag: Boolean,
        onPurchase: Function1<*, *>,
        onRestore: Function0<*>,
        onOpenPrivacy: Function0<*>,
        onOpenTerms: Function0<*>,
        onBack: Function0<*>,
    ) : this(0, state, message, reason, limits, onRetry, flag, onPurchase, onRestore, onOpenPrivacy, onOpenTerms, onBack)

    /**
     * Lazy list items appear in the order they are added, so the order of the item and items calls
     * below is the on-screen order.
     */
    override operator fun invoke(p1: Any?): Any? {
        val lazyListScope = p1 as LazyListScope
        when (variant) {
            0 -> {
                val state = stateOrEntitlements as PaywallState
                val reason = reasonOrVisible as PaywallReason
                val limits = limitsOrSettings as RelayLimits
                val onRetry = onRetryOrUpgrade
                val onPurchase = onPurchaseOrSettings
                val onRestore = onRestoreOrNotification
                val onOpenPrivacy = onPrivacyOrBack
                val onOpenTerms = onTermsOrApps as Function0<*>
                val onBack = onBackOrQuery as Function0<*>
                lazyListScope.item(content = composableLambdaInstance(-50551817, true, PaywallHeaderLambda(reason, limits, 1)))
                // The header is always first; the next section depends on the state, where
                // EntitledState and LockedState are matched by equality and Ready supplies the
                // package list.
                if (state == EntitledState) {
                    lazyListScope.item(content = PaywallSlots.entitledContent)
                } else if (state == LockedState) {
                    lazyListScope.item(content = composableLambdaInstance(-1031315880, true, PaywallSectionLambda(onRetry, 3)))
                } else {
                    // A state that is neither singleton nor Ready throws here, so adding a new
                    // PaywallState case without a branch makes this list fail to build.
                    if (state !is Ready) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Adds packages.size rows, each given a key and a content type by helpers that
                    // receive the same package list, and rendered by PaywallAppsLambda with flag
                    // and onPurchase; an empty package list adds no rows.
                    val keySelector = ItemKeySelector(24)
                    val packages = state.packages
                    lazyListScope.items(
                        packages.size, IndexedKey(keySelector, packages, 2),
                        IndexedContentType(7, packages), composableLambdaInstance(-632812321, true, PaywallAppsLambda(packages, flag, onPurchase))
                    )
                }
                // The message item is added only when this slot holds a non-null PaywallMessage,
                // placing it after the state section and before the fixed info, restore, links and
                // back items.
                val message = messageOrFlavor as PaywallMessage?
                if (message != null) {
                    lazyListScope.item(content = composableLambdaInstance(1412279858, true, PaywallMessageLambda(message, 0)))
                }
                lazyListScope.item(content = PaywallSlots.infoContent)
                lazyListScope.item(content = composableLambdaInstance(-874993873, true, PaywallUpgradeLambda(flag, onRestore, 0)))
                lazyListScope.item(content = composableLambdaInstance(1704374832, true, PaywallLinksLambda(onOpenPrivacy, 2, onOpenTerms)))
                lazyListScope.item(content = composableLambdaInstance(-11223759, true, PaywallSectionLambda(onBack, 4)))
            }
            else -> {
                val entitlements = stateOrEntitlements as Entitlements
                val flavor = messageOrFlavor as AppFlavor
                val visible = reasonOrVisible as List<*>
                val onUpgrade = onRetryOrUpgrade
                val onTurnOn = onRestoreOrNotification
                val settings = limitsOrSettings as SourceSettings
                val onSettings = onPurchaseOrSettings
                val apps = onTermsOrApps as List<*>
                val query = onBackOrQuery as MutableState<*>
                val onBack = onPrivacyOrBack
                // The upgrade section needs both conditions: billingReady=true with premium=false
                // shows it, while billingReady=false hides it whatever premium is.
                if (entitlements.billingReady && !entitlements.premium) {
                    lazyListScope.item(content = composableLambdaInstance(-468523274, true, PaywallSectionLambda(onUpgrade, 13)))
                }
                lazyListScope.item(content = composableLambdaInstance(1713013147, true, PaywallUpgradeLambda(flag, onTurnOn, 2)))
                // The call-source item appears only when the flavor's config lists SourceType.CALL
                // among its sources.
                if (flavor.config().sources.contains(SourceType.CALL)) {
                    lazyListScope.item(content = composableLambdaInstance(-1378175123, true, CallSourceLambda(flavor, settings, onSettings, 5)))
                }
                lazyListScope.item(content = composableLambdaInstance(-865714990, true, SettingsLambda(1, onSettings, settings)))
                lazyListScope.item(content = composableLambdaInstance(-1260118829, true, SourceListLambda(flavor, settings, apps, onSettings, query, 1)))
                // Visible apps get one row each, built like the paywall package rows but from
                // `visible` and rendered by AppsListLambda with the settings and onSettings; an
                // empty list adds no rows.
                val keySelector = ItemKeySelector(29)
                lazyListScope.items(
                    visible.size, IndexedKey(keySelector, visible, 4),
                    IndexedContentType(12, visible), composableLambdaInstance(-632812321, true, AppsListLambda(visible, settings, onSettings, 3))
                )
                // The back section always closes the settings list, after every app row.
                lazyListScope.item(content = composableLambdaInstance(-1654522668, true, PaywallSectionLambda(onBack, 14)))
            }
        }
        return Unit
    }
}
