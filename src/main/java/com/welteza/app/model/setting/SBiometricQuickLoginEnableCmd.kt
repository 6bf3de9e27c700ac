/*
 * Command that turns biometric quick login on only after the user passes a biometric prompt.
 * execute only builds and shows the prompt, and the callback writes storage later: success stores
 * newBiometricEnabled(true) and an error stores newBiometricEnabled(false). Nothing has been saved
 * by the time execute returns.
 */
package com.welteza.app.model.setting

import android.app.Activity
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.welteza.app.kz.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.QuickLogin

import androidx.core.content.ContextCompat

import androidx.biometric.BiometricPrompt

data class SBiometricQuickLoginEnableCmd(
    private val quickLogin: QuickLogin
) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Enable \"Biometric quick login\""

    override fun execute(activity: Activity?) {
        // BiometricPrompt needs a FragmentActivity, so for a null or any other activity the
        // command returns without prompting or saving anything.
        val fragmentActivity = activity as? FragmentActivity ?: return

        val biometricPrompt = BiometricPrompt(fragmentActivity, ContextCompat.getMainExecutor(fragmentActivity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    KoinHelper.quickLoginStorage.setQuickLogin(
                        quickLogin.newBiometricEnabled(true)
                    )
                }

                // Every error, including the user pressing Cancel, stores the disabled state. Only
                // errors other than the Cancel button also show errString as a long toast.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    KoinHelper.quickLoginStorage.setQuickLogin(
                        quickLogin.newBiometricEnabled(false)
                    )
                    if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) return

                    Toast.makeText(fragmentActivity, errString, Toast.LENGTH_LONG).show()
                }
            }
        )

        // The negative button set here is the Cancel that produces ERROR_NEGATIVE_BUTTON in the
        // error callback.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragmentActivity.getString(R.string.registration_of_biometrics))
            .setNegativeButtonText(fragmentActivity.getString(R.string.cancel))
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

}
