/*
 * Click handlers for the settings screen. Each one updates the Compose state it was given and
 * works through the shared dependencies: preferences, custom tabs, the app-lock password, or
 * coroutines on the activity's lifecycle scope.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import app.util.urlEncode
import kotlinx.coroutines.launch

class ReviewPromptSettingsAction(
    private val deps: AppDependencies,
    private val feedbackPrompt: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Hides the prompt before the feedback page opens.
        feedbackPrompt.value = false
        // A null versionName becomes an empty version parameter.
        val version = deps.context.packageManager.getPackageInfo(deps.context.packageName, 0).versionName.orEmpty()
        deps.openCustomTab(
            "https://app-site.example/feedback?app=priviria&platform=android" +
                "&source=${urlEncode("review_prompt")}" +
                "&version=${urlEncode(version)}",
        )
    }
}

class BatteryHintSettingsAction(
    private val deps: AppDependencies,
    private val batteryHintDismissed: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // apply() writes to disk asynchronously. The in-memory state changes straight away, so the
        // hint hides at once.
        deps.repository.preferences.edit().putBoolean("batteryHintDismissed", true).apply()
        batteryHintDismissed.value = true
    }
}

class ServerDeletionSettingsAction(
    private val deps: AppDependencies,
    private val deleting: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Set before the launch so the UI shows deletion in progress at once. The reset action is
        // handed to deleteServerData to clear the flag.
        deleting.value = true
        val reset = ResetDeletingAction(deleting)
        val activity = deps.context
        // Runs on the activity's lifecycle scope, so the work is cancelled with the activity.
        activity.lifecycleScope.launch {
            activity.deleteServerData(reset)
        }
    }
}

class ClearAppLockSettingsAction(
    private val deps: AppDependencies,
    private val appLockEnabled: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A null password turns the app lock off. The switch state follows.
        deps.setAppLockPassword(null)
        appLockEnabled.value = false
    }
}

class InboxRefreshSettingsAction(
    private val deps: AppDependencies,
    private val inboxRefreshing: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        inboxRefreshing.value = true
        // Passed to refreshInbox so the refreshing indicator can be cleared when it finishes.
        val onRefreshed = { inboxRefreshing.value = false }
        deps.context.lifecycleScope.launch {
            refreshInbox(onRefreshed, deps.viewModel)
        }
    }
}
