/*
 * Turns biometric prompt outcomes into one boolean for onResult: success passes true, and any
 * reported error passes false, whatever its code.
 */
package app.ui.actions

import androidx.biometric.BiometricPrompt

internal class BiometricResultCallback(private val onResult: ScreenMapperLambda) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        onResult.invoke(true)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        onResult.invoke(false)
    }
}
