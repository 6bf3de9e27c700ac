/*
 * Toggle row for PIN login, where flag reflects whether a quick-login record exists. Without a
 * record, execute opens the first PIN-setup step. In every case it then clears the record and
 * notifies the environment.
 */
package com.welteza.app.ui.securityFlow.info.model

import com.welteza.app.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.SettingModel
import com.welteza.app.model.forScreens.authFlow.SavePinCodeStep1NavCmd

class PinCodeLoginModel(
    override val flag: Boolean,
) : SettingModel.Changeable(
    titleResId = R.string.additional_protection,
    subtitleResId = R.string.settings_security_item_pin_code_login_description,
) {
    override fun execute(environment: Environment) {
        val securitySettings = KoinHelper.quickLoginStorage

        when (securitySettings.getQuickLogin()) {
            null -> {
                SavePinCodeStep1NavCmd().executeWithActivity(environment.activity)
            }
            else -> {
                // do nothing
            }
        }

        // This runs after both branches. With an existing record it turns PIN login off, and since
        // the mapper reads biometric from the same record, the biometric and change-PIN rows
        // disappear too.
        securitySettings.setQuickLogin(null)
        environment.olimpAppEnvironment.notifyAboutChanges()
    }
}
