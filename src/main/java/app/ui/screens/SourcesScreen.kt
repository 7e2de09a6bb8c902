package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.resources.strings.AppStrings
import app.ui.actions.AppDependencies
import app.ui.actions.SettingsWriter
import dev.trei.priviria.R
import dev.trei.priviria.domain.FlavorFeatures
import dev.trei.priviria.domain.SourceSettings
import dev.trei.priviria.domain.SourceType
import dev.trei.priviria.ui.Screen
import dev.trei.priviria.ui.Screens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The build's flavor as the sources screen reads it (FlavorConfig is one): which sources it offers, and whether the default SMS app is left out. */
interface AppFlavor {
    fun config(): FlavorFeatures
}

/**
 * The sources screen: source form of ScreenContent's branch 1 and PaywallListLambda's variant 1 with their
 * section lambdas, which stay in src/unbuilt. [onBack] is NotificationAccessAction2 index 1; [onUpgrade] is
 * PaywallLambda's kind 2.
 */
@Composable
fun SourcesScreen(deps: AppDependencies, nav: ScreenNavigator, onBack: () -> Unit, onUpgrade: () -> Unit) {
    val state = remember { mutableStateOf<Any?>(deps.getSourceSettings()) }
    val settings = state.value as SourceSettings
    val writer = remember { SettingsWriter(deps, state, 4) }
    val query = remember { mutableStateOf("") }
    val apps by produceState(emptyList<AppChoice>()) { value = withContext(Dispatchers.IO) { deps.getInstalledApps() } }
    val visible = ArrayList(apps.filter { it.label.contains(query.value, true) || it.packageName.contains(query.value, true) })
    // Back from the listener settings, the access status is read again.
    var granted by remember { mutableStateOf(deps.isNotificationListenerEnabled()) }
    LifecycleResumeEffect(Unit) {
        granted = deps.isNotificationListenerEnabled()
        onPauseOrDispose {}
    }
    val entitlements = deps.viewModel.entitlements()
    val flavor: AppFlavor = LocalFlavorConfig.current
    LazyColumn(Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 16.dp).testTag("sources_screen"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The upgrade prompt needs billing to be ready and the user not to be premium.
        if (entitlements.billingReady && !entitlements.premium) {
            item { PremiumNotice(onUpgrade) }
        }
        item(content = NotificationAccessStatus(granted) { nav.push(Screen.NOTIFICATION_ACCESS) })
        if (flavor.config().sources.contains(SourceType.CALL)) {
            item {
                val texts = CallSettingsText(stringResource(R.string.source_calls), stringResource(R.string.calls_incoming), stringResource(R.string.calls_missed), stringResource(R.string.calls_hint))
                CallSettingsCard(texts, settings, writer)
            }
        }
        item { SourceSettingsContent2(1, writer, settings).invoke(this) }
        item { AppsListContent(flavor, settings, apps, writer, query, 1).invoke(this) }
        items(visible, key = { it.packageName }) { app ->
            @Suppress("UNCHECKED_CAST")
            Screens.SwitchRow(app.label, app.packageName in settings.selectedApps, SourceSetsUpdater(settings, app, writer) as (Boolean) -> Unit, "app_${app.packageName}")
        }
        item { OutlinedButton(onBack, Modifier.fillMaxWidth()) { Text(org.jetbrains.compose.resources.stringResource(AppStrings.back)) } }
    }
}

/** The upgrade prompt: source form of ScreenItemContent cases 13 and 12. */
@Composable
private fun PremiumNotice(onUpgrade: () -> Unit) {
    Card(Modifier.fillMaxWidth(), Screens.cardShape) {
        Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(org.jetbrains.compose.resources.stringResource(AppStrings.noticeText.value))
            Button(onUpgrade, content = NotificationStyles.noticeButtonLabel)
        }
    }
}

/** The call settings: source form of CardContentLambda case 2 in the card of the flavor's source settings section (its last case). */
@Composable
private fun CallSettingsCard(texts: CallSettingsText, settings: SourceSettings, writer: SettingsWriter) {
    SettingsCard(texts.title) {
        Screens.SwitchRow(texts.incoming, settings.incomingCalls, SettingsToggleHandler(0, writer, settings), "calls_incoming")
        Screens.SwitchRow(texts.missed, settings.missedCalls, SettingsToggleHandler(1, writer, settings), "calls_missed")
        Text(texts.hint, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

/** A source switch: [kind] picks the setting it writes through [writer] (0 incoming calls, 1 missed calls, 2 low battery, 3 boot, 4 forwarding stopped, 5 SMS apps' notifications). */
class SettingsToggleHandler(private val kind: Int, private val writer: SettingsWriter, private val settings: SourceSettings) : (Boolean) -> Unit {
    override fun invoke(on: Boolean) = writer(
        when (kind) {
            0 -> settings.copy(incomingCalls = on)
            1 -> settings.copy(missedCalls = on)
            2 -> settings.copy(lowBattery = on)
            3 -> settings.copy(bootCompleted = on)
            4 -> settings.copy(forwardingStopped = on)
            else -> settings.copy(forwardSmsAppNotifications = on)
        },
    )
}

/** The apps search field's label. */
object SearchFieldParts {
    val label: @Composable () -> Unit = { Text(org.jetbrains.compose.resources.stringResource(AppStrings.appsSearch)) }
}

/** Button labels of the sources screen. */
object NotificationStyles {
    val enableAccessButtonContent: @Composable RowScope.() -> Unit = { Text(org.jetbrains.compose.resources.stringResource(AppStrings.notificationAccessTurnOn)) }
    val noticeButtonLabel: @Composable RowScope.() -> Unit = { Text(org.jetbrains.compose.resources.stringResource(AppStrings.upgradeLabel)) }
}

/** The paywall's restore button label (RestoreAccessContent). */
object PaywallStyles {
    val restoreButtonContent: @Composable RowScope.() -> Unit = { Text(org.jetbrains.compose.resources.stringResource(AppStrings.restorePurchases.value)) }
}
