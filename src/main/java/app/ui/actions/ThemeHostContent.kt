package app.ui.actions

import androidx.compose.foundation.layout.Column
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import app.resources.strings.AppStrings
import app.ui.screens.DirectFlavor
import app.ui.screens.SettingsScreen
import app.ui.screens.PinSetupScreen
import dev.trei.priviria.domain.AppState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.jetbrains.compose.resources.stringResource
import app.ui.screens.ConsentContent
import app.ui.screens.CredentialField
import app.ui.screens.DestinationFormState
import app.ui.screens.DestinationSetupContent
import app.ui.screens.SessionHolder
import dev.trei.priviria.domain.Destination
import app.ui.screens.InboxScreen
import app.ui.screens.ReceiveScreen
import app.ui.screens.LogScreen
import app.ui.screens.OnboardingContent
import app.ui.screens.PaywallScreen
import app.ui.screens.RulesList
import app.ui.screens.ScreenNavigator
import app.ui.screens.SourcesScreen
import app.ui.screens.FeedbackPrompt
import dev.trei.priviria.R
import dev.trei.priviria.domain.DestinationType
import dev.trei.priviria.domain.LogStatus
import dev.trei.priviria.domain.ThemeModePreference
import dev.trei.priviria.ui.Screen
import kotlinx.coroutines.launch
import ui.requiredPermissions
import androidx.compose.runtime.LaunchedEffect
import app.ui.screens.LocalFlavorConfig
import app.ui.screens.RuleEditorScreen
import dev.trei.priviria.domain.ForwardingRule
import dev.trei.priviria.domain.OtpMode
import dev.trei.priviria.ui.PaywallMessage
import dev.trei.priviria.ui.PaywallReason
import dev.trei.priviria.ui.RuleDraft
import org.jetbrains.compose.resources.stringResource as resourceString

/**
 * The screen of the navigator's current entry, with the state the screens hand on to each other (the
 * editor's draft, the save path's pending rule, the setup form's type), and the feedback prompt above it.
 */
@Composable
fun ThemeHostContent(
    reviewManager: AppReviewManager,
    deps: AppDependencies,
    feedbackPrompt: MutableState<Boolean>,
    themeMode: MutableState<ThemeModePreference>,
) {
    // With an app lock set, the start after onboarding opens the lock screen.
    val nav = remember { ScreenNavigator(deps.repository.preferences.getBoolean("onboarded", false)).apply { if (current == Screen.DASHBOARD && deps.isAppLockSet()) reset(Screen.LOCKED) } }
    val scope = rememberCoroutineScope()
    val ruleList = remember { mutableStateOf(emptyList<ForwardingRule>()) }
    LaunchedEffect(Unit) { deps.ruleRepository.observeRules().collect { ruleList.value = it } }
    // Read again with each screen change and as the premium flag changes (a purchase, the start-up refresh).
    deps.viewModel.entitlementsHolder.isPremiumFlow.collectAsState().value
    val entitlements = remember { mutableStateOf(deps.viewModel.entitlements()) }.apply { value = deps.viewModel.entitlements() }
    // The rule editor's draft, the rule that waits on a step of the save path (RuleNavigation), the
    // OTP mode that waits on its warning, and the destination setup's type and edited destination.
    val draft = remember { mutableStateOf(RuleDraft()) }
    val pendingSave = remember { mutableStateOf<ForwardingRule?>(null) }
    val otpMode = remember { mutableStateOf<Any?>(null) }
    val setupType = remember { mutableStateOf<Any?>(null) }
    val editingDestination = remember { mutableStateOf<Any?>(null) }
    val paywallReason = remember { mutableStateOf(PaywallReason.RULE_LIMIT) }
    val paywallMessage = remember { mutableStateOf<String?>(null) }
    val paywallState = remember { mutableStateOf(deps.remoteConfigHolder.currentState()) }
    val flavor = LocalFlavorConfig.current
    // The editor's test outcomes by destination id, and the sample a test sends.
    val testResults = remember { mutableStateOf(mapOf<String, String?>()) }
    val testSender = stringResource(R.string.app_name)
    val testBody = resourceString(AppStrings.testBody)
    // The paywall's entry points by kind: 0 the rule limit, 1 the quota, 2 the sources, 3 the plans, 4 the app lock.
    @Suppress("UNCHECKED_CAST")
    val paywallOf = { kind: Int -> PaywallLambda(nav, entitlements, paywallReason as MutableState<PaywallReason?>, paywallMessage, scope, paywallState as MutableState<Any?>, deps.remoteConfigHolder, kind) }
    // System back: SystemBackAction while there is a screen to go back to (read with each screen
    // change); at the root the activity's own back leaves the app.
    @Suppress("UNCHECKED_CAST")
    BackHandler(nav.current.let { nav.history.size > 1 }, SystemBackAction(pendingSave, editingDestination as MutableState<ForwardingRule?>, scope, deps, nav, flavor))
    // Whether this app is the default SMS app, read again as the sources screen opens and closes (NotificationAccessAction2).
    val defaultSmsApp = remember { mutableStateOf<Any?>(deps.isDefaultSmsApp()) }
    Surface(Modifier.fillMaxSize()) {
        when (nav.current) {
            Screen.ONBOARDING -> OnboardingContent({ nav.push(Screen.DISCLOSURE) }, LegalLinkAction(deps, DirectFlavor, 2), LegalLinkAction(deps, DirectFlavor, 3)).invoke(currentComposer, 0)
            // With a rule pending, the disclosure is the notification one of the save path.
            Screen.DISCLOSURE -> if (pendingSave.value != null) ConsentContent(
                "notification_disclosure", resourceString(AppStrings.notificationDisclosureTitle), stringResource(R.string.notification_disclosure),
                stringResource(R.string.permission_not_now), stringResource(R.string.disclosure_agree), false,
                AfterDisclosureAction(pendingSave, scope, deps, nav, flavor), { nav.pop(); nav.push(Screen.NOTIFICATION_ACCESS) },
            ) else ConsentContent(
                "disclosure", stringResource(R.string.disclosure_title), stringResource(R.string.sms_disclosure),
                stringResource(R.string.permission_not_now), stringResource(R.string.disclosure_agree), false,
                nav::pop, { StartupTask(deps, nav, 0).invoke() },
            )
            Screen.DASHBOARD -> {
                val rules = ruleList.value
                // Rules past the free-rule limit (premium flag and the served limit), which the free-plan banner counts.
                val overLimit = remember(rules) { deps.viewModel.entitlements().applyFreeRuleLimit(rules).locked.map { it.id }.toSet() }
                // The banners: SMS off (Allow asks again), the used relay quota, the maker's battery hint until Later.
                var smsOff by remember { mutableStateOf(deps.smsOffMessage()) }
                val batteryHintDismissed = remember { mutableStateOf(deps.isBatteryHintDismissed()) }
                val quota = remember { deps.relayQuotaUsed() }
                // The pause switch shows the stored state and writes it (SettingsWriter kind 0).
                val appState = remember { mutableStateOf<Any?>(deps.repository.loadState()) }
                Column {
                // Settings' one entry on the dashboard.
                TextButton({ nav.push(Screen.SETTINGS) }, Modifier.align(Alignment.End).testTag("open_settings")) { Text(stringResource(AppStrings.settings)) }
                RulesList(
                    rules, (appState.value as AppState).paused, null, DestinationType.entries.toSet(), SettingsWriter(deps, appState, 0),
                    RuleSaveAction2(
                        entitlements, ruleList, paywallReason as MutableState<Any?>, paywallMessage as MutableState<Any?>, paywallState as MutableState<Any?>,
                        draft as MutableState<Any?>, pendingSave as MutableState<Any?>, scope, deps, deps.remoteConfigHolder, flavor.sourceOptions(), nav, flavor,
                    ),
                    RulesScreenActions(flavor, entitlements, ruleList, nav, draft as MutableState<RuleDraft?>, paywallReason, paywallMessage, scope, paywallState, deps.remoteConfigHolder),
                    NavigationCallback(nav, draft as MutableState<Any?>, 1), { nav.push(Screen.HISTORY) }, { nav.push(Screen.RECEIVE) }, BatteryHintSettingsAction(deps, batteryHintDismissed),
                    { testRule(scope, deps, it as ForwardingRule, testSender, testBody) },
                    quota, { deps.activity.requestRuntimePermissions(requiredPermissions) { smsOff = deps.smsOffMessage() } }, paywallOf(1),
                    smsOff, deps.batteryHintMaker().takeUnless { batteryHintDismissed.value }, deps::openBatterySettings, paywallOf(0), overLimit,
                )
                }
            }
            Screen.RULE_EDITOR -> {
                val types = DestinationType.entries.toSet()
                val problems = draft.value.problems(types)
                RuleEditorScreen(
                    entitlements.value, draft.value, { draft.value = it }, problems, NavigationCallback(nav, otpMode, 0), problems - RuleDraft.destinationProblems,
                    RuleSaveAction(draft, entitlements, paywallReason as MutableState<PaywallReason?>, paywallMessage as MutableState<PaywallMessage?>, paywallState as MutableState<PaywallState?>, ruleList, pendingSave, scope, deps, deps.remoteConfigHolder, types, nav, flavor),
                    nav::pop, paywallOf(2), types,
                    DestinationTypeCallback(nav, editingDestination, setupType, 0), DestinationTypeCallback(nav, editingDestination, setupType, 1),
                    { destination ->
                        testResults.value += destination.id to null
                        scope.launch { testResults.value += destination.id to testOutcome(deps, destination, testSender, testBody) }
                    },
                    testResults.value,
                )
            }
            Screen.OTP_WARNING -> ConsentContent(
                "otp_warning", resourceString(AppStrings.safetyTitle), resourceString(AppStrings.safetyBody),
                stringResource(R.string.permission_not_now), stringResource(R.string.disclosure_agree), false,
                { draft.value = draft.value.copy(otpMode = OtpMode.BLOCK); nav.pop() },
                { draft.value = draft.value.copy(otpMode = otpMode.value as OtpMode, otpRiskAcknowledged = true); nav.pop() },
            )
            Screen.NOTIFICATION_ACCESS -> NotificationAccessAction(deps, pendingSave, nav, scope).let { access ->
                ConsentContent(
                    "notification_access", resourceString(AppStrings.notificationAccessTitle), resourceString(AppStrings.notificationAccessMissing),
                    resourceString(AppStrings.notNow), resourceString(AppStrings.notificationAccessTurnOn), false, access::skipSettings, access::openSettings,
                )
            }
            Screen.SCAM_WARNING -> ConsentContent(
                "scam_warning", stringResource(R.string.scam_title), resourceString(AppStrings.scamBody),
                stringResource(R.string.permission_not_now), stringResource(R.string.scam_ack), false,
                { pendingSave.value = null; nav.pop() }, { acknowledgeScamWarning(deps, nav, pendingSave, scope) },
            )
            Screen.CONTACTS_ACCESS -> NotificationAccessAction(deps, pendingSave, nav, scope).let { access ->
                ConsentContent(
                    "contacts_access", stringResource(R.string.contacts_title), stringResource(R.string.contacts_body),
                    stringResource(R.string.permission_not_now), stringResource(R.string.contacts_allow), false, access::saveWithoutPrompt, access::requestContacts,
                )
            }
            Screen.INBOX -> InboxScreen(deps)
            Screen.RECEIVE -> ReceiveScreen(deps) { nav.push(Screen.INBOX) }
            Screen.HISTORY -> {
                var query by remember { mutableStateOf("") }
                var status by remember { mutableStateOf<LogStatus?>(null) }
                val entries by remember(query, status) { deps.searchMessageLog(query, status) }.collectAsState(emptyList())
                LogScreen(entries, query, { query = it }, status, { status = it }, deps::retry, null, nav::pop, { deps.showAdBanner() }, deps::copyToClipboard)
            }
            Screen.LOCKED -> CredentialField({ ScreenMapperLambda(nav, 0).invoke(deps.checkAppLockPassword(it)) }, deps.isBiometricAvailable(), { StartupTask(deps, nav, 1).invoke() })
            Screen.PAYWALL -> PaywallScreen(deps.remoteConfigHolder, nav, paywallReason.value)
            Screen.PIN_SETUP -> PinSetupScreen(deps, nav)
            Screen.DESTINATION_SETUP -> DestinationSetupContent(
                setupType.value as DestinationType,
                remember { DestinationFormState(deps, SessionHolder(deps.viewModel.pairs, {}, System::currentTimeMillis, deps::openUrl, {}, { _, _ -> })) },
                editingDestination.value as Destination?, { saveDestination(it, nav, editingDestination, draft, testResults) }, nav::pop,
            )
            Screen.SETTINGS -> SettingsScreen(deps, nav, themeMode, NotificationAccessAction2(deps, nav, defaultSmsApp, 0), paywallReason, paywallOf)
            Screen.SOURCES -> SourcesScreen(deps, nav, NotificationAccessAction2(deps, nav, defaultSmsApp, 1), paywallOf(2))
            else -> Unit
        }
        // The feedback prompt the review policy raises when the store's review can't be shown (ScreenActionLambda case 0).
        if (feedbackPrompt.value) FeedbackPrompt(ReviewPromptSettingsAction(deps, feedbackPrompt), ResetStateAction(feedbackPrompt))
    }
}
