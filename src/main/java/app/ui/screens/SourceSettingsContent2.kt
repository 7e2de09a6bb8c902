/*
 * Renders either the three alert switches or the alerts card that contains them, chosen by mode.
 * In mode 0, each switch shows one SourceSettings flag: low battery, boot completed or forwarding
 * stopped. Each switch gets a SettingsToggleHandler with its own index (2, 3, 4) and a fixed test
 * tag. Any other mode draws a SettingsCard titled from alertsTitle, which holds a mode-0 instance
 * sharing the same callbacks and settings.
 */
package app.ui.screens

import app.ui.actions.SettingsWriter
import androidx.compose.runtime.Composable
import dev.trei.priviria.domain.SourceSettings
import org.jetbrains.compose.resources.stringResource
import app.resources.strings.AppStrings
import dev.trei.priviria.ui.Screens

class SourceSettingsContent2(
    private val `mode`: Int,
    private val callbacks: SettingsWriter,
    private val settings: SourceSettings
) {
    @Composable
    fun `invoke`(scope: Any) {
        when(`mode`) {
            // switches shown inside the alerts card
            0 -> {
                val s = stringResource(AppStrings.batteryAlertLabel.value)
                Screens.SwitchRow(s,
                        settings.lowBattery,
                        SettingsToggleHandler(2, callbacks, settings),
                        "alert_battery")
                val s1 = stringResource(AppStrings.bootAlertLabel.value)
                Screens.SwitchRow(s1,
                        settings.bootCompleted,
                        SettingsToggleHandler(3, callbacks, settings),
                        "alert_boot")
                val s2 = stringResource(AppStrings.stoppedAlertLabel.value)
                Screens.SwitchRow(s2,
                        settings.forwardingStopped,
                        SettingsToggleHandler(4, callbacks, settings),
                        "alert_stopped")
            }
            // list item holding the alerts card
            else -> {
                val s = stringResource(AppStrings.alertsTitle.value)
                SettingsCard(s) {
                    // Mode 0 ends the recursion; the nested instance draws only the switches.
                    SourceSettingsContent2(0, callbacks, settings).invoke(this)
                }
            }
        }
    }
}
