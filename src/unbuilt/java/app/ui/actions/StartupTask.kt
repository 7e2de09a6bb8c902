package app.ui.actions

import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import androidx.biometric.l_2
import androidx.biometric.m_2
import androidx.biometric.s_2
import androidx.fragment.app.a_2
import androidx.fragment.app.u_2
import androidx.lifecycle.Y_2
import app.ads2.SettingsStore
import app.pipeline.PromptInfo
import app.ui.screens.ScreenNavigator
import biometrics.AuthenticatorFlags
import common.PremiumStore
import compat.ContextExecutors
import dev.trei.priviria.R
import dev.trei.priviria.ui.Screen
import executors.HandlerTask
import java.util.concurrent.Executor
import support.RetryScheduler

/**
 * Kind 0 finishes onboarding and opens the dashboard; any other kind shows the biometric prompt.
 */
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
                // The flag is written before startApp so the app starts with onboarding already
                // recorded; apply() saves it asynchronously.
                deps.activity.startApp(true)
                state.reset(Screen.DASHBOARD)
            }
            else -> {
                // Launch biometric prompt
                val onResult = ScreenMapperLambda(state, 0)
                val mainActivity = deps.activity

                // API 28 and above supply a main-thread executor from the context; older releases
                // post to a Handler on the main looper instead.
                val executor: Executor? = if (Build.VERSION.SDK_INT >= 28) {
                    ContextExecutors.mainExecutor(mainActivity)
                } else {
                    // Older releases: run on the main looper
                    HandlerTask(Handler(mainActivity.mainLooper), 1)
                }

                val callback = BiometricResultCallback(onResult)

                // Mirrors the prompt's own precondition: a null executor is rejected before any
                // prompt state is changed.
                if (executor == null) throw IllegalArgumentException("Executor must not be null.")
                val fragmentManager = (mainActivity.O.q_3 as u_2).x
                val promptViewModel = PremiumStore(mainActivity as Y_2)
                    .get(s_2::class.java)
                promptViewModel.d = executor
                promptViewModel.e = callback
                val promptTitle = mainActivity.getString(R.string.biometric_prompt_title)
                val cancelText = mainActivity.getString(R.string.biometric_prompt_cancel)

                // A negative button and device-credential fallback cannot both be used, so the
                // cancel text must be set exactly when device credentials are not allowed.
                val allowedAuthenticators = AuthenticatorFlags.allowsDeviceCredential(255)
                if (TextUtils.isEmpty(promptTitle)) throw IllegalArgumentException("Title must be set and non-empty.")
                if (TextUtils.isEmpty(cancelText) && !allowedAuthenticators)
                    throw IllegalArgumentException("Negative text must be set and non-empty.")
                if (!TextUtils.isEmpty(cancelText) && allowedAuthenticators)
                    throw IllegalArgumentException("Negative text must not be set if device credential authentication is allowed.")
                val promptInfo = PromptInfo(promptTitle, cancelText)

                // A missing fragment manager, or one whose state is already saved, ends the call
                // quietly with a log entry instead of throwing.
                if (fragmentManager == null) {
                    Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
                    return Unit
                }
                if (fragmentManager.P()) {
                    Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
                    return Unit
                }
                // The fragment is looked up by tag so repeated calls reuse one prompt fragment; a
                // new one is added and committed at once so it can be used right away.
                var fragment = fragmentManager.E("androidx.biometric.BiometricFragment") as m_2?
                if (fragment == null) {
                    fragment = m_2()
                    val transaction = a_2(fragmentManager)
                    transaction.f(0, fragment, "androidx.biometric.BiometricFragment")
                    transaction.e(true, true)
                    fragmentManager.A(true)
                    fragmentManager.F()
                }
                val activity = fragment.j()
                if (activity == null) {
                    Log.e("BiometricFragment", "Not launching prompt. Client activity was null.")
                    return Unit
                }
                fragment.p0.f = promptInfo
                fragment.p0.g = null
                // The default error message is set only on the R() path; otherwise any leftover
                // message is cleared.
                if (fragment.R()) {
                    val errorMessage = fragment.p0
                    errorMessage.k = fragment.o(R.string.default_error_msg)
                } else {
                    fragment.p0.k = null
                }
                if (fragment.R() && PremiumStore(RetryScheduler(activity, 1)).checkStatus() != 0) {
                    fragment.p0.n = true
                    fragment.T()
                } else if (fragment.p0.p) {
                    // When p is set, the prompt is started after a 600 ms delay instead of at
                    // once.
                    fragment.o0.postDelayed(l_2(fragment), 600L)
                } else {
                    fragment.Y()
                }
            }
        }
        return Unit
    }
}
