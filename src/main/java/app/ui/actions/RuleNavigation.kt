package app.ui.actions

import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import app.billing.BillingRepository
import app.resources.strings.AppStrings
import app.ui.screens.FlavorConfig
import app.ui.screens.ScreenNavigator
import app.ui.screens.errorText
import dev.trei.priviria.MainActivity
import dev.trei.priviria.domain.Destination
import dev.trei.priviria.domain.Entitlements
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.TestFailed
import dev.trei.priviria.domain.TestRejected
import dev.trei.priviria.domain.TestSent
import dev.trei.priviria.ui.RuleDraft
import dev.trei.priviria.ui.PaywallMessage
import dev.trei.priviria.ui.PaywallReason
import dev.trei.priviria.ui.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.getString
import ui.requiredPermissions

/**
 * The rule save path after RuleSaveAction's paywall check: the notification disclosure and access
 * for a notifications source, the scam warning, the permission request, contacts, then the save.
 * A step that needs the user keeps the rule in the pending state and opens its screen, whose
 * answer (or the system back, SystemBackAction) resumes it here.
 */
object RuleNavigation {
    /** Opens the paywall for [reason] (showPaywall, with RuleSaveAction's state types). */
    @Suppress("UNCHECKED_CAST")
    fun paywall(
        state: ScreenNavigator, entitlements: State<Entitlements>, paywallReason: MutableState<PaywallReason?>,
        paywallMessage: MutableState<PaywallMessage?>, scope: CoroutineScope, paywallState: MutableState<PaywallState?>,
        billing: BillingRepository, reason: PaywallReason,
    ) = app.ui.actions.showPaywall(
        state, entitlements as MutableState<Entitlements>, paywallReason as MutableState<PaywallReason>, paywallMessage as MutableState<String?>,
        scope, paywallState as MutableState<PaywallState>, billing, reason,
    )

    /** [paywall] with RuleSaveAction2's untyped states and PaywallLambda's. */
    @Suppress("UNCHECKED_CAST")
    fun showPaywall(
        state: ScreenNavigator, entitlements: State<Any?>, paywallReason: MutableState<*>, paywallMessage: MutableState<*>,
        scope: CoroutineScope, paywallState: MutableState<Any?>, billing: BillingRepository, reason: PaywallReason,
    ) = paywall(
        state, entitlements as State<Entitlements>, paywallReason as MutableState<PaywallReason?>, paywallMessage as MutableState<PaywallMessage?>,
        scope, paywallState as MutableState<PaywallState?>, billing, reason,
    )

    /** The save path of [showScamWarningIfNeeded], for a rule that the dashboard's switch turns on (RuleSaveAction2). */
    @Suppress("UNCHECKED_CAST")
    fun checkScamWarning(
        pendingSave: MutableState<Any?>, scope: CoroutineScope, deps: AppDependencies, rule: ForwardingRule, state: ScreenNavigator, flavor: FlavorConfig,
    ) = showScamWarningIfNeeded(pendingSave as MutableState<ForwardingRule?>, scope, deps, rule, state, flavor)

    /** A notifications source without notification access goes through the disclosure; then the scam warning. */
    fun showScamWarningIfNeeded(
        pendingSave: MutableState<ForwardingRule?>, scope: CoroutineScope, deps: AppDependencies,
        rule: ForwardingRule, state: ScreenNavigator, flavor: FlavorConfig,
    ) {
        if (flavor.features().usesCallOrNotification(rule.sources) && !deps.isNotificationListenerEnabled()) {
            pendingSave.value = rule
            state.push(Screen.DISCLOSURE)
        } else {
            checkScamWarning(deps, state, pendingSave, scope, rule)
        }
    }
}

/** The scam warning until the user has acknowledged it once; then the permission request. */
fun checkScamWarning(deps: AppDependencies, state: ScreenNavigator, pendingSave: MutableState<ForwardingRule?>, scope: CoroutineScope, rule: ForwardingRule) {
    if (!deps.settings.preferences.getBoolean("scamWarningAck", false)) {
        pendingSave.value = rule
        state.push(Screen.SCAM_WARNING)
    } else {
        resumePendingRule(pendingSave, scope, deps, rule, state)
    }
}

/** The scam warning acknowledged: recorded, the screen closed and the pending rule resumed. */
fun acknowledgeScamWarning(deps: AppDependencies, state: ScreenNavigator, pendingSave: MutableState<ForwardingRule?>, scope: CoroutineScope) {
    deps.settings.preferences.edit().putBoolean("scamWarningAck", true).apply()
    val rule = pendingSave.value
    pendingSave.value = null
    state.pop()
    if (rule != null) resumePendingRule(pendingSave, scope, deps, rule, state)
}

/**
 * Asks for the SMS permissions (and notifications on API 33+) before the save; the rule is saved
 * whatever the answer, a denial leaving forwarding off until they are granted. A rule for unknown
 * senders only then asks for contacts.
 */
fun resumePendingRule(pendingSave: MutableState<ForwardingRule?>, scope: CoroutineScope, deps: AppDependencies, rule: ForwardingRule, state: ScreenNavigator) {
    val perms = requiredPermissions.toMutableList()
    if (Build.VERSION.SDK_INT >= 33) perms.add("android.permission.POST_NOTIFICATIONS")
    MainActivity.askPermissions(deps.activity, perms) {
        val contacts = ContextCompat.checkSelfPermission(deps.activity, "android.permission.READ_CONTACTS") == PackageManager.PERMISSION_GRANTED
        if (rule.filters.unknownSendersOnly && !contacts) {
            pendingSave.value = rule
            state.push(Screen.CONTACTS_ACCESS)
        } else {
            saveRule(scope, deps, rule, state)
        }
    }
}

/** The disclosure answered without access: the pending rule goes on to the scam warning. */
fun afterDisclosure(pendingRule: MutableState<ForwardingRule?>, scope: CoroutineScope, appDeps: AppDependencies, navigator: ScreenNavigator, flavorUi: FlavorConfig) {
    val rule = pendingRule.value
    navigator.pop()
    if (rule != null) checkScamWarning(appDeps, navigator, pendingRule, scope, rule)
}

/** Asks for contacts, then saves [rule]. */
fun checkContactsPermission(appDeps: AppDependencies, navigator: ScreenNavigator, pendingRule: MutableState<ForwardingRule?>, scope: CoroutineScope, rule: ForwardingRule) {
    pendingRule.value = null
    MainActivity.askPermissions(appDeps.activity, listOf("android.permission.READ_CONTACTS")) { saveRule(scope, appDeps, rule, navigator) }
}

/**
 * A destination saved on its setup form goes into the draft (RuleActionLambda's kind 1): an edited one
 * replaces the one with its id, a new one is added unless one with its address is there already.
 */
fun saveDestination(
    destination: Destination, state: ScreenNavigator, editingDestination: MutableState<Any?>, draft: MutableState<RuleDraft>,
    testResults: MutableState<Map<String, String?>>,
) {
    val current = draft.value
    draft.value = when {
        editingDestination.value != null -> current.copy(destinations = current.destinations.map { if (it.id == destination.id) destination else it })
        current.destinations.any { it.address() == destination.address() } -> current
        else -> current.copy(destinations = current.destinations + destination)
    }
    // Its old test outcome is stale now.
    testResults.value -= destination.id
    editingDestination.value = null
    state.pop()
}

/** Sends a sample through [destination] (AppDependencies.testDestination) and gives its outcome as the user reads it. */
suspend fun testOutcome(deps: AppDependencies, destination: Destination, sender: String, body: String): String =
    when (val result = deps.testDestination(destination, sender, body, "test")) {
        TestSent -> getString(AppStrings.testSent)
        // A failure reads as the history rows' error texts.
        is TestFailed -> getString(errorText(result.reason))
        is TestRejected -> getString(errorText(result.reason))
    }

/** A card's Test: a sample to each ready destination of [rule], the outcomes shown in a toast. */
fun testRule(scope: CoroutineScope, deps: AppDependencies, rule: ForwardingRule, sender: String, body: String) {
    scope.launch {
        val outcomes = rule.destinations.filter { it.isReady }.map { testOutcome(deps, it, sender, body) }
        withContext(Dispatchers.Main) { Toast.makeText(deps.activity, outcomes.joinToString("\n"), Toast.LENGTH_LONG).show() }
    }
}

/** Stores [rule] and goes back to the dashboard. */
fun saveRule(scope: CoroutineScope, deps: AppDependencies, rule: ForwardingRule, state: ScreenNavigator) {
    scope.launch { deps.saveRule(rule) }
    state.reset(Screen.DASHBOARD)
}

fun saveRuleAndGoDashboard(scope: CoroutineScope, appDeps: AppDependencies, rule: ForwardingRule, navigator: ScreenNavigator) =
    saveRule(scope, appDeps, rule, navigator)
