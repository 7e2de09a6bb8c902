/*
 * Renders either the body of the apps settings card or the card that wraps it, depending on mode.
 * In mode 0 it draws an optional switch for SMS-app notifications, a search field bound to the
 * shared query state, and a notice when the app list is empty. Any other mode draws a titled
 * SettingsCard whose content is a second instance built with the same values and mode 0. The card
 * path therefore always passes through the body path exactly once. Both instances read and write
 * the same query MutableState.
 */
package app.ui.screens

import app.ui.actions.SettingsWriter
import actions.StateUpdater
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import dev.trei.priviria.domain.SourceSettings
import org.jetbrains.compose.resources.stringResource
import app.resources.strings.AppStrings
import dev.trei.priviria.ui.Screens

class AppsListContent(
    private val viewModel: AppFlavor,
    private val settings: SourceSettings,
    private val apps: List<*>,
    private val onNavigate: SettingsWriter,
    private val query: MutableState<String>,
    private val mode: Int
) {
    @Composable
    fun `invoke`(scope: Any) {
        when(mode) {
            // body of the apps card
            0 -> {
                // The SMS-app switch appears only while the config does not exclude the default
                // SMS app; otherwise the body starts with the search field.
                if(!viewModel.config().excludeDefaultSmsApp) {
                    Screens.SwitchRow(stringResource(AppStrings.smsAppNotificationsLabel.value),
                            settings.forwardSmsAppNotifications,
                            SettingsToggleHandler(5,
                                    onNavigate,
                                    settings),
                            "sms_app_notifications",
                            stringResource(AppStrings.smsAppNotificationsHint.value))
                }
                // remember keeps one StateUpdater across recompositions, so the field does not get
                // a new change handler each time query changes.
                TextField(query.value,
                        remember { StateUpdater(query, 18) }, Modifier.fillMaxWidth()
                        .testTag("apps_search"),
                        label = SearchFieldParts.label,
                        singleLine = true)
                // The search field is drawn before this check, so it stays visible when the list
                // is empty.
                if(apps.isEmpty()) {
                    Text(stringResource(AppStrings.noApps.value),
                            color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            // list item holding the apps card
            else -> {
                SettingsCard(stringResource(AppStrings.appsTitle.value)) {
                    // Passing 0 makes the nested instance draw the body. Passing this instance's
                    // own nonzero mode would nest cards without end.
                    AppsListContent(viewModel,
                            settings,
                            apps, onNavigate,
                            query,
                            0).invoke(this)
                }
            }
        }
    }
}
