package app.ui.actions

import androidx.biometric.p_2
import auth.ResultCallback

/**
 * Reports the prompt outcome as a single boolean: true on success, false on any authentication
 * error.
 */
internal class BiometricResultCallback(private val onResult: ScreenMapperLambda) : ResultCallback(0) {
    override fun onAuthenticationSucceeded(result: p_2) {
        onResult.invoke(true)
    }

    override fun onAuthenticationError(errString: CharSequence) {
        onResult.invoke(false)
    }
}
