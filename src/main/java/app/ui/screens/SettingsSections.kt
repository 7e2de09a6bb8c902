package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.resources.strings.AppStrings
import dev.trei.priviria.ui.LegalCardContent
import dev.trei.priviria.ui.Screens
import dev.trei.priviria.ui.SettingsActionRow as ChevronRow
import kotlin.math.roundToInt
import org.jetbrains.compose.resources.stringResource

/*
 * The settings list's sections that settingsItems (SettingsListBuilder.kt) calls and no file held. Where a compiled
 * body stands in src/unbuilt, the section is its source form: PinLockSection of SettingsCardLambda2, BackupSection of
 * ExportSettingsLambda, LegalSection of SettingsCardLambda, DeleteDataCard of ActionDialogLambda's variant 3.
 */

/** The settings list's premium card state. */
typealias SettingsNotice = PremiumCardState

/** What the backup card says after an export or an import (ImportedCount is the import's count). */
interface DialogState

/** The backup card's line: none yet, or the last export's or import's outcome. */
typealias BackupState = DialogState?

/** The export's outcome: written, or failed with the reason. */
sealed interface ExportStatus : DialogState {
    data object Exported : ExportStatus
    data class Failed(val detail: String) : ExportStatus
}

/** The chosen file is not a rules export that can be read. */
data object ImportFailed : DialogState

/** The screen's title and the app's version. */
@Composable
fun SettingsHeader(versionName: String) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(stringResource(AppStrings.settings), style = MaterialTheme.typography.headlineSmall)
        Text(versionName, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The premium card: its state, manage or upgrade, restore. */
@Composable
fun InfoSection(premium: PremiumCardState) {
    SettingsCard(stringResource(AppStrings.premiumTitle), premiumCardContent(premium))
}

/** The sources entry: source form of ScreenItemContent cases 11 and 10, the "Message sources" card whose row opens the sources screen. */
@Composable
fun SettingsEntryRow(onOpenItem: () -> Unit) {
    SettingsCard(stringResource(AppStrings.sectionTitle.value)) { ChevronRow(stringResource(AppStrings.sectionTitle.value), onOpenItem) }
}

/** The paired phones' inbox: check the server for new messages. */
@Composable
fun InboxRefreshRow(onRefresh: () -> Unit) {
    SettingsCard(stringResource(AppStrings.inboxTitle.value)) { ChevronRow(stringResource(AppStrings.inboxRefresh), onRefresh) }
}

/** How many days the message log keeps its entries (1 to 90), which the start-up cleanup uses. */
@Composable
fun RetentionSection(onRetentionDays: (Int) -> Unit, retentionDays: Int) {
    SettingsCard(stringResource(AppStrings.historyTitle)) {
        Text(stringResource(AppStrings.retentionDays) + " " + retentionDays, Modifier.testTag("retention_value"))
        Slider(retentionDays.toFloat(), { onRetentionDays(it.roundToInt()) }, Modifier.testTag("retention_days"), valueRange = 1f..90f)
    }
}

/** The reminders switch. */
@Composable
fun OptionSwitchSection(optionEnabled: Boolean, onOptionEnabled: (Boolean) -> Unit) {
    SettingsCard(stringResource(AppStrings.remindersTitle)) {
        Text(stringResource(AppStrings.remindersBody), style = MaterialTheme.typography.bodyMedium)
        Screens.SwitchRow(stringResource(AppStrings.remindersToggle), optionEnabled, onOptionEnabled, "reminders", null)
    }
}

/** App lock: set or change the PIN, and, with a lock set, turn it off. */
@Composable
fun PinLockSection(pinEnabled: Boolean, onSetPin: () -> Unit, onDisableLock: () -> Unit) {
    SettingsCard(stringResource(AppStrings.cardSectionTitle)) {
        ChevronRow(stringResource(if (pinEnabled) AppStrings.enabledRowTitle else AppStrings.disabledRowTitle), onSetPin)
        if (pinEnabled) ChevronRow(stringResource(AppStrings.secondaryRowTitle), onDisableLock)
    }
}

/** Backup: the secrets switch, export, import and the last outcome. */
@Composable
fun BackupSection(onExport: (Boolean) -> Unit, onImport: () -> Unit, backupState: BackupState, includeSecrets: MutableState<Boolean>) {
    SettingsCard(stringResource(AppStrings.backupSectionTitle)) {
        Screens.SwitchRow(stringResource(AppStrings.exportSecretsLabel), includeSecrets.value, { includeSecrets.value = it }, "export_secrets", null)
        ChevronRow(stringResource(AppStrings.exportActionLabel), exportAction(onExport, includeSecrets))
        ChevronRow(stringResource(AppStrings.importActionLabel), onImport)
        val status = when (backupState) {
            ExportStatus.Exported -> stringResource(AppStrings.exportedStatus)
            is ExportStatus.Failed -> stringResource(AppStrings.failedStatus, backupState.detail)
            is ImportedCount -> stringResource(AppStrings.importedStatus) + " (" + backupState.count + ")"
            ImportFailed -> stringResource(AppStrings.importFailed)
            else -> null
        }
        if (status != null) Text(status, Modifier.testTag("backup_status"), style = MaterialTheme.typography.bodyMedium)
    }
}

/** Delete all data, which asks first (DeleteDataCard). */
@Composable
fun DeleteDataSection(onDeleteData: () -> Unit) {
    Screens.ActionsSection {
        OutlinedButton(onDeleteData, Modifier.fillMaxWidth().testTag("delete_data")) {
            Text(stringResource(AppStrings.deleteData), color = MaterialTheme.colorScheme.error)
        }
    }
}

/** The confirmation of delete all data: what goes, delete (busy while [deleting]) or back. */
@Composable
fun DeleteDataCard(deleting: Boolean, onConfirm: () -> Unit, onBack: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(20.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
        Text(stringResource(AppStrings.deleteDataTitle), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(AppStrings.deleteDataBody), style = MaterialTheme.typography.bodyMedium)
        Button(onConfirm, Modifier.fillMaxWidth().testTag("delete_confirm"), !deleting, colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.error)) {
            Text(stringResource(AppStrings.deleteDataConfirm))
        }
        OutlinedButton(onBack, Modifier.fillMaxWidth(), !deleting) { Text(stringResource(AppStrings.cancel)) }
    }
}

/** Legal: privacy policy, terms of service and, where [linkVisible], the ads privacy choices. */
@Composable
fun LegalSection(onOpenPrivacy: () -> Unit, onOpenTerms: () -> Unit, linkVisible: Boolean, onOpenLink: () -> Unit) {
    SettingsCard(stringResource(AppStrings.linksSectionTitle)) {
        LegalCardContent(onOpenPrivacy, onOpenTerms)
        if (linkVisible) ChevronRow(stringResource(AppStrings.extraLinkLabel.value), onOpenLink)
    }
}
