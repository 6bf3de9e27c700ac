/*
 * Navigation row that opens the change-password screen by running ChangePasswordNavCmd on the
 * environment's activity.
 */
package com.welteza.app.ui.securityFlow.info.model

import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.model.forScreens.mainFlow.ChangePasswordNavCmd

object ChangePasswordModel : SettingModel.Navigational(titleResId = R.string.settings_security_item_change_pass) {

    override fun execute(environment: Environment) {
        val activity = environment.activity
        ChangePasswordNavCmd().executeWithActivity(activity)
    }
}
