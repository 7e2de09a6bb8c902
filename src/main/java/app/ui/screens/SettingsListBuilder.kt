/*
 * Builds the settings screen as lazy-list items, each section added as its own item in a fixed
 * top-to-bottom order. Every value arrives as a parameter and every user action leaves through a
 * callback, so this function holds no state of its own.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import dev.trei.priviria.domain.ThemeModePreference
import dev.trei.priviria.ui.AppearanceSettingsItem as ThemeModeSection
import dev.trei.priviria.ui.BackButtonItem as BackButtonRow
import dev.trei.priviria.ui.SupportSettingsItem as SupportSection
import app.ui.screens.InfoSection as SettingsNoticeCard

/**
 * This is an extension on LazyListScope, so it is called from inside a lazy list's content block,
 * and each argument is handed unchanged to the section that uses it.
 */
internal fun LazyListScope.settingsItems(
    notice: SettingsNotice?,
    versionName: String,
    themeMode: ThemeModePreference,
    onThemeMode: (ThemeModePreference) -> Unit,
    onOpenItem: () -> Unit,
    onRetentionDays: (Int) -> Unit,
    retentionDays: Int,
    optionEnabled: Boolean,
    onOptionEnabled: (Boolean) -> Unit,
    pinEnabled: Boolean,
    onSetPin: () -> Unit,
    onDisableLock: () -> Unit,
    onExport: (Boolean) -> Unit,
    onImport: () -> Unit,
    backupState: BackupState,
    includeSecrets: MutableState<Boolean>,
    onDeleteData: () -> Unit,
    onOpenPrivacy: () -> Unit,
    onOpenTerms: () -> Unit,
    linkVisible: Boolean,
    onOpenLink: () -> Unit,
    onOpenUrl: (String) -> Unit,
    supportMessage: String,
    featureRequestMessage: String,
    onBack: () -> Unit,
    footer: @Composable () -> Unit,
) {
    item { SettingsHeader(versionName) }
    // The notice item exists only when a notice is given, so the list has 12 items without one and
    // 13 with one.
    if (notice != null) {
        item { SettingsNoticeCard(notice) }
    }
    item { ThemeModeSection(themeMode, onThemeMode) }
    item { SettingsEntryRow(onOpenItem) }
    item { RetentionSection(onRetentionDays, retentionDays) }
    item { OptionSwitchSection(optionEnabled, onOptionEnabled) }
    item { PinLockSection(pinEnabled, onSetPin, onDisableLock) }
    // includeSecrets is passed as MutableState so the backup section can both read and change it.
    item { BackupSection(onExport, onImport, backupState, includeSecrets) }
    item { DeleteDataSection(onDeleteData) }
    item { LegalSection(onOpenPrivacy, onOpenTerms, linkVisible, onOpenLink) }
    item { SupportSection(onOpenUrl, supportMessage, featureRequestMessage) }
    item { BackButtonRow(onBack) }
    // The caller's footer goes last, as its own item.
    item { footer() }
}
