/*
 * Builds the backup card: a switch bound to secretsEnabled, an export row that passes the switch's
 * current value to paywallState, an import row that calls onImport, and a status line chosen from
 * status. The outer variant wraps a fresh variant-0 instance in composableLambda and hands it to
 * TitledSection as content, so both variants share the same captured values.
 */
package app.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import app.resources.strings.AppStrings
import org.jetbrains.compose.resources.stringResource

// Variant 0 is the card body (secrets switch, export and import rows, last status line);
// any other variant wraps that body in a titled section.
@Suppress("UNCHECKED_CAST")
class ExportSettingsLambda(
    private val paywallState: (Boolean) -> Unit,
    private val onImport: () -> Unit,
    private val status: ExportStatus?,
    private val secretsEnabled: MutableState<Boolean>,
    private val variant: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // When the masked changed bits equal 16 and the composer reports skipping, the
                // whole body is skipped and the previous output is kept.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val secretsTitle = stringResource(AppStrings.exportSecretsLabel, composer)
                    val includeSecrets = secretsEnabled.value
                    // The toggle lambda is created once and cached in the composer's remembered
                    // slot. It captures only secretsEnabled, so it is replaced only when the slot
                    // is empty.
                    composer.startReplaceableGroup(-2038005542)
                    var onToggle = composer.rememberedValue()
                    if (onToggle === Composer.Empty) {
                        onToggle = { checked: Boolean -> secretsEnabled.value = checked }
                        composer.updateRememberedValue(onToggle)
                    }
                    composer.endReplaceableGroup()
                    RuleComposables.SwitchRow(
                        secretsTitle, includeSecrets, onToggle as (Boolean) -> Unit, "export_secrets", null,
                        composer, 3456, 16
                    )
                    val exportTitle = stringResource(AppStrings.exportActionLabel, composer)
                    composer.startReplaceableGroup(-2037999969)
                    // Unlike the toggle, the export lambda is rebuilt whenever composer.changed
                    // reports a different paywallState, so a new callback is not hidden behind a
                    // cached closure.
                    val exportChanged = composer.changed(paywallState)
                    var onExport = composer.rememberedValue()
                    if (exportChanged || onExport === Composer.Empty) {
                        // Reads secretsEnabled at click time rather than at composition, so
                        // paywallState receives the switch position at the moment the row is
                        // tapped.
                        onExport = { paywallState(secretsEnabled.value) }
                        composer.updateRememberedValue(onExport)
                    }
                    composer.endReplaceableGroup()
                    RuleComposables.ChevronRow(exportTitle, onExport as () -> Unit, composer, 0)
                    RuleComposables.ChevronRow(
                        stringResource(AppStrings.importActionLabel, composer), onImport, composer, 0
                    )
                    // A null status shows no line. Each known status opens its own replaceable
                    // group, which the shared endReplaceableGroup below closes. Failed inserts its
                    // detail into the failedStatus string.
                    val current = status
                    if (current != null) {
                        val statusText: String
                        if (current == ExportStatus.Exported) {
                            composer.startReplaceableGroup(1901028168)
                            statusText = stringResource(AppStrings.exportedStatus, composer)
                        } else if (current == ExportStatus.Imported) {
                            composer.startReplaceableGroup(1901031402)
                            statusText = stringResource(AppStrings.importedStatus, composer)
                        } else if (current is ExportStatus.Failed) {
                            composer.startReplaceableGroup(1901034679)
                            statusText = stringResource(AppStrings.failedStatus, arrayOf<Any?>(current.detail), composer)
                        } else {
                            // Cancelled is the last accepted case; any other status closes its
                            // group and throws NoWhenBranchMatchedException.
                            if (current != ExportStatus.Cancelled) {
                                composer.startReplaceableGroup(1901026194)
                                composer.endReplaceableGroup()
                                throw NoWhenBranchMatchedException()
                            }
                            composer.startReplaceableGroup(1901038378)
                            statusText = stringResource(AppStrings.cancelledStatus, composer)
                        }
                        composer.endReplaceableGroup()
                        Text(text = statusText, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The nested instance receives the same paywallState, onImport, status and
                    // secretsEnabled, so the section content reflects this invocation's values.
                    RuleComposables.TitledSection(
                        stringResource(AppStrings.backupSectionTitle, composer),
                        composableLambda(
                            composer, 387407226, true,
                            ExportSettingsLambda(paywallState, onImport, status, secretsEnabled, 0)
                        ),
                        composer,
                        48
                    )
                }
            }
        }
    }
}
