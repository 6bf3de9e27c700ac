/*
 * Turns biometric prompt results into view model actions: errors become toasts, and success starts
 * a biometric login.
 */
package app.ui.quickLogin

import com.welteza.app.model.LoginBy
import com.welteza.app.model.uiMessage.ToastUIMessage
import com.welteza.app.ui.qlQuickLogin.QuickLoginFragment
import kotlinx.coroutines.launch
import androidx.biometric.BiometricPrompt

class BiometricAuthCallback(
    private val fragment: QuickLoginFragment
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Error code 13 returns without a toast.
        if (errorCode == 13) return
        fragment.quickLoginViewModel.postUiMessage(ToastUIMessage(errString.toString()))
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        with(fragment.quickLoginViewModel) {
            // Shows the stored pin as a full code, then logs in after a 500 ms lock.
            pinCodeState.value = quickLoginBundle.quickLogin.pinCode

            launch { login(500, LoginBy.BIOMETRICS) }
        }
    }
}
