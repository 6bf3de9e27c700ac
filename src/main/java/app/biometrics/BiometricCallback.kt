/*
 * Forwards BiometricPrompt results to the dialog's view model. Success calls
 * onSuccessSetBiometrics, and any error except the negative-button cancel calls
 * onErrorSetBiometrics with its message.
 */
package app.biometrics

import androidx.biometric.BiometricPrompt

class BiometricCallback(private val dialog: EnableBiometricsDialog) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // The user pressed the cancel button; nothing to report
        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) return
        dialog.viewModel.onErrorSetBiometrics(errString.toString())
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        dialog.viewModel.onSuccessSetBiometrics()
    }
}
