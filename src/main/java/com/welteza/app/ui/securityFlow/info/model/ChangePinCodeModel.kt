/*
 * Navigation row that restarts PIN setup from its first step, the same command PinCodeLoginModel
 * runs when turning PIN login on.
 */
package com.welteza.app.ui.securityFlow.info.model

import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.model.forScreens.authFlow.SavePinCodeStep1NavCmd

object ChangePinCodeModel : SettingModel.Navigational(titleResId = R.string.change_pin_code) {

    override fun execute(environment: Environment) {
        SavePinCodeStep1NavCmd().executeWithActivity(environment.activity)
    }
}
