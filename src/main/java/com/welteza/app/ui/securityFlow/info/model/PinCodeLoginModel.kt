package com.welteza.app.ui.securityFlow.info.model

import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.model.forScreens.authFlow.SavePinCodeStep1NavCmd

class PinCodeLoginModel(
    override val flag: Boolean,
) : SettingModel.Changeable(
    titleResId = R.string.additional_protection,
    subtitleResId = R.string.settings_security_item_pin_code_login_description,
) {
    override fun execute(environment: Environment) {
        val securitySettings = environment.olimpAppEnvironment.userSettings().securitySettings

        // No quickLogin means the PIN is off, so tapping starts PIN setup; otherwise no navigation
        // happens.
        when (securitySettings.quickLogin) {
            null -> {
                SavePinCodeStep1NavCmd().executeWithActivity(environment.activity)
            }
            else -> {
                // do nothing
            }
        }

        // Runs in both branches, even right after setup navigation starts; the notify then re-maps
        // the list.
        securitySettings.remoteQuickLogin()
        environment.olimpAppEnvironment.notifyAboutChanges()
    }
}
