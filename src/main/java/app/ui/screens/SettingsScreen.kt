package app.ui.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.strings.AppStrings
import app.ui.actions.AppDependencies
import app.ui.actions.ClearAppLockSettingsAction
import app.ui.actions.ExportRulesAction
import app.ui.actions.PaywallState
import app.ui.actions.RulesScreenActions
import app.ui.actions.InboxRefreshSettingsAction
import app.ui.actions.LegalLinkAction
import app.ui.actions.RestorePurchasesJob
import app.ui.actions.ServerDeletionSettingsAction
import app.ui.actions.SettingsWriter
import dev.trei.priviria.domain.AppState
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.ThemeModePreference
import dev.trei.priviria.domain.isValidPin
import dev.trei.priviria.ui.PaywallMessage
import dev.trei.priviria.ui.PaywallReason
import dev.trei.priviria.ui.Screens
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * Source form of SettingsContent (src/unbuilt): the settings list (settingsItems) in a LazyColumn padded 20/16, its
 * items 14 dp apart, with the states and actions the root host hands it (the paywall's reason and entry points by
 * kind, PaywallLambda). Delete all data asks first (DeleteDataCard).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsScreen(
    deps: AppDependencies, nav: ScreenNavigator, themeMode: MutableState<ThemeModePreference>, onOpenSources: () -> Unit,
    paywallReason: MutableState<PaywallReason>, paywallOf: (Int) -> () -> Unit,
) {
    val appState = remember { mutableStateOf<Any?>(deps.settingsStore.loadState()) }
    val reminders = remember { mutableStateOf<Any?>(deps.context.getSharedPreferences("retention_prefs", Context.MODE_PRIVATE).getBoolean("reminders_enabled", true)) }
    val appLock = remember { mutableStateOf(deps.isAppLockSet()) }
    val inboxRefreshing = remember { mutableStateOf(false) }
    val includeSecrets = remember { mutableStateOf(false) }
    val backupState = remember { mutableStateOf<Any?>(null) }
    val restoreMessage = remember { mutableStateOf<PaywallMessage?>(null) }
    val restoring = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf(false) }
    val premium = deps.viewModel.entitlementsHolder.isPremiumFlow.collectAsState().value
    val scope = rememberCoroutineScope()
    // Export and import: the rules as stored, and the premium gate with the paywall's state.
    val rules = remember { mutableStateOf(emptyList<ForwardingRule>()) }
    LaunchedEffect(Unit) { deps.ruleRepository.observeRules().collect { rules.value = it } }
    val entitlements = remember(premium) { mutableStateOf(deps.viewModel.entitlements()) }
    val paywallMessage = remember { mutableStateOf<String?>(null) }
    val paywallState = remember { mutableStateOf<PaywallState>(deps.remoteConfigHolder.currentState()) }
    if (confirmDelete.value) {
        DeleteDataCard(deleting.value, ServerDeletionSettingsAction(deps, deleting)) { confirmDelete.value = false }
        return
    }
    val state = appState.value as AppState
    val premiumCard = PremiumCardState(
        premium, restoreMessage.value, paywallOf(3), paywallOf(3),
        { restoring.value = true; scope.launch { RestorePurchasesJob(deps.remoteConfigHolder, { restoreMessage.value = it }, restoring)() } },
    )
    // Set PIN: with the app lock unlocked, the PIN set-up, else the paywall (PaywallLambda kind 4).
    val onSetPin = paywallOf(4)
    val version = deps.context.packageManager.getPackageInfo(deps.context.packageName, 0).versionName.orEmpty()
    val pauseTitle = stringResource(AppStrings.pauseAllTitle.value)
    val pauseSubtitle = stringResource(AppStrings.pauseAllSubtitle.value)
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        settingsItems(
            premiumCard, version, themeMode.value, SettingsWriter(deps, themeMode as MutableState<Any?>, 1),
            onOpenSources, SettingsWriter(deps, appState, 2), state.retentionDays,
            reminders.value as Boolean, SettingsWriter(deps, reminders, 3), appLock.value, onSetPin, ClearAppLockSettingsAction(deps, appLock),
            ExportRulesAction(deps, entitlements, nav, paywallReason, paywallMessage, scope, paywallState, deps.remoteConfigHolder, rules, backupState),
            RulesScreenActions(deps, entitlements, nav, paywallReason, paywallMessage, scope, paywallState, deps.remoteConfigHolder, DirectFlavor, backupState),
            backupState.value as BackupState, includeSecrets, { confirmDelete.value = true },
            LegalLinkAction(deps, DirectFlavor, 0), LegalLinkAction(deps, DirectFlavor, 1), false, {},
            deps::openUrl, "", "", nav::pop,
        ) {
            // The inbox refresh, and pause all forwarding, as on the dashboard.
            Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
                InboxRefreshRow(InboxRefreshSettingsAction(deps, inboxRefreshing))
                Screens.SwitchRow(pauseTitle, state.paused, SettingsWriter(deps, appState, 0), "settings_pause", pauseSubtitle)
            }
        }
    }
}

/**
 * The PIN set-up (PinSetupContent) with its error line: a confirmation that differs, or a PIN that is not 4 to 8
 * digits. Save sets the app lock and goes back to settings.
 */
@Composable
fun PinSetupScreen(deps: AppDependencies, nav: ScreenNavigator) {
    val pin = remember { mutableStateOf("") }
    val pinConfirm = remember { mutableStateOf("") }
    val pinError = when {
        pinConfirm.value.isNotEmpty() && pinConfirm.value != pin.value -> AppStrings.pinMismatch
        pin.value.isNotEmpty() && !isValidPin(pin.value) -> AppStrings.pinInvalid
        else -> null
    }
    PinSetupContent(pinError, pin, pinConfirm, nav::pop) { deps.setAppLockPassword(it); nav.pop() }
}
