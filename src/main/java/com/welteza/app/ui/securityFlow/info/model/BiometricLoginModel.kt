/*
 * Toggle row for biometric login, where flag is the state currently shown. Nothing happens without
 * a quick-login record. When the toggle is off, execute shows a BiometricPrompt: success stores
 * biometric as on and an error stores it as off, and both notify the environment. Whatever the
 * flag, execute itself writes off at once, so turning it on only holds after the success callback.
 */
package com.welteza.app.ui.securityFlow.info.model

import android.widget.Toast
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.welteza.app.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.SettingModel
import com.welteza.app.util.getStringSafety

class BiometricLoginModel(
    override val flag: Boolean,
) : SettingModel.Changeable(
    titleResId = R.string.settings_security_item_using_biometric_for_login,
) {
    override fun execute(environment: Environment) {
        val securitySettings = KoinHelper.quickLoginStorage

        // A null record skips everything, which fits the mapper only showing this row when a
        // record exists.
        securitySettings.getQuickLogin()?.let { quickLogin ->
            if (!flag) {
                // enable a function
                environment.activity.run {
                    val informationPrompt = BiometricPrompt.PromptInfo.Builder()
                        .setTitle(getStringSafety(R.string.registration_of_biometrics))
                        .setNegativeButtonText(getStringSafety(R.string.cancel))
                        .build()

                    // The callbacks run later on the main executor, after execute has returned, so
                    // their write replaces the off value stored below.
                    BiometricPrompt(
                        this,
                        ContextCompat.getMainExecutor(this),
                        object : BiometricPrompt.AuthenticationCallback() {
                            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                                // fix for correct switch state
                                securitySettings.setQuickLogin(quickLogin.newBiometricEnabled(false))
                                environment.olimpAppEnvironment.notifyAboutChanges()

                                // Pressing the cancel button is a deliberate choice, so it gets no
                                // toast. Other errors show the system's message for a long
                                // duration.
                                if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                                    Toast.makeText(this@run, errString.toString(), Toast.LENGTH_LONG).show()
                                }
                            }

                            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                securitySettings.setQuickLogin(quickLogin.newBiometricEnabled(true))
                                environment.olimpAppEnvironment.notifyAboutChanges()
                            }
                        }
                    )
                        .authenticate(informationPrompt)
                }
            }

            // biometric stays disabled until authentication succeeds
            securitySettings.setQuickLogin(quickLogin.newBiometricEnabled(false))
            // When flag was true, this same write and notify are what switch biometric login off.
            environment.olimpAppEnvironment.notifyAboutChanges()
        }
    }
}
