/*
 * Runs one of two startup actions chosen by kind. Kind 0 finishes onboarding and opens the
 * dashboard. Every other kind shows a biometric prompt, and BiometricResultCallback passes its
 * outcome to ScreenMapperLambda(state, 0) as a boolean. The prompt branch checks its title and
 * cancel text before building the prompt and throws IllegalArgumentException on a bad combination;
 * invoke always returns Unit.
 */
package app.ui.actions

import android.os.Build
import android.os.Handler
import android.text.TextUtils
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.ads2.SettingsStore
import app.ui.screens.ScreenNavigator
import dev.trei.priviria.R
import dev.trei.priviria.ui.Screen
import java.util.concurrent.Executor

class StartupTask(
    private val deps: AppDependencies,
    private val state: ScreenNavigator,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // Mark onboarding as done and open the dashboard
                (deps.settings as SettingsStore).preferences.edit().putBoolean("onboarded", true).apply()
                deps.activity.startApp(true)
                state.reset(Screen.DASHBOARD)
            }
            else -> {
                // Launch biometric prompt
                val onResult = ScreenMapperLambda(state, 0)
                val mainActivity = deps.activity

                // On API 28 and up, ContextCompat gives the main executor; below that, each task
                // is posted to a Handler on the main looper, so callbacks land on the main thread
                // either way.
                val executor: Executor? = if (Build.VERSION.SDK_INT >= 28) {
                    ContextCompat.getMainExecutor(mainActivity)
                } else {
                    // Older releases: run on the main looper
                    Executor { Handler(mainActivity.mainLooper).post(it) }
                }

                val callback = BiometricResultCallback(onResult)

                if (executor == null) throw IllegalArgumentException("Executor must not be null.")
                val promptTitle = mainActivity.getString(R.string.biometric_prompt_title)
                val cancelText = mainActivity.getString(R.string.biometric_prompt_cancel)

                // With this flag false, an empty cancel text throws; with it true, a non-empty one
                // throws. For example, cancelText "Cancel" passes only when the flag is false.
                val allowedAuthenticators = (255 and BiometricManager.Authenticators.DEVICE_CREDENTIAL) != 0
                if (TextUtils.isEmpty(promptTitle)) throw IllegalArgumentException("Title must be set and non-empty.")
                if (TextUtils.isEmpty(cancelText) && !allowedAuthenticators)
                    throw IllegalArgumentException("Negative text must be set and non-empty.")
                if (!TextUtils.isEmpty(cancelText) && allowedAuthenticators)
                    throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
                val promptInfo = BiometricPrompt.PromptInfo.Builder().setTitle(promptTitle).setNegativeButtonText(cancelText).build()

                // The prompt's fragment is added to this activity's fragment manager; a state
                // already saved ends the call quietly with a log entry.
                BiometricPrompt(mainActivity, executor, callback).authenticate(promptInfo)
            }
        }
        return Unit
    }
}
