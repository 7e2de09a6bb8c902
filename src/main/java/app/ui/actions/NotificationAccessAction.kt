/*
 * Each handler reads the rule waiting in pendingSave, clears it, and then either carries on with
 * that rule or pops the screen when none is waiting. requestContacts and saveWithoutPrompt pass
 * the rule to saveRule. requestContacts does so only once the permission request reports back.
 * openSettings and skipSettings pass it to checkScamWarning instead, along with pendingSave
 * itself.
 */
package app.ui.actions

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.provider.Settings
import dev.trei.priviria.MainActivity
import dev.trei.priviria.sources.NotificationSourceService
import dev.trei.priviria.domain.ForwardingRule
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.ui.screens.ScreenNavigator

/* ─── Notification access ────────────────────────────────────────────── */

class NotificationAccessAction(
    private val deps: AppDependencies,
    private val pendingSave: MutableState<ForwardingRule?>,
    private val state: ScreenNavigator,
    private val scope: CoroutineScope,
) {
    /** Ask for the contacts permission, then continue with the pending rule. */
    fun requestContacts() {
        val rule = pendingSave.value
        pendingSave.value = null
        // The lambda captures the rule read above, because pendingSave is already null by the time
        // the permission callback runs.
        val onResult = { if (rule != null) saveRule(scope, deps, rule, state) else state.pop() }
        val permissions = listOf("android.permission.READ_CONTACTS")
        MainActivity.askPermissions(deps.context, permissions, onResult)
    }

    fun saveWithoutPrompt() {
        val rule = pendingSave.value
        pendingSave.value = null
        if (rule != null) saveRule(scope, deps, rule, state) else state.pop()
    }

    fun openSettings() {
        val rule = pendingSave.value
        pendingSave.value = null
        val ctx = deps.context.applicationContext
        // From API 30, the detail page for this app's listener opens, named by the flattened
        // ComponentName; older versions open the general listener list.
        val intent = if (Build.VERSION.SDK_INT >= 30) {
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_DETAIL_SETTINGS)
                .putExtra(
                    Settings.EXTRA_NOTIFICATION_LISTENER_COMPONENT_NAME,
                    ComponentName(ctx, NotificationSourceService::class.java).flattenToString(),
                )
        } else {
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        }
        deps.context.startActivity(intent)
        // The flow moves on straight after the settings screen is launched, without waiting for
        // the user to grant access.
        if (rule != null) checkScamWarning(deps, state, pendingSave, scope, rule) else state.pop()
    }

    /** Continue with the pending rule without opening the notification settings. */
    fun skipSettings() {
        val rule = pendingSave.value
        pendingSave.value = null
        if (rule != null) checkScamWarning(deps, state, pendingSave, scope, rule) else state.pop()
    }

}
