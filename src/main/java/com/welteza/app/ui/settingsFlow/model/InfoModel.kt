/*
 * A fixed information row with no state of its own. Tapping it runs RulesNavCmd with the activity
 * from the environment.
 */
package com.welteza.app.ui.settingsFlow.model

import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.model.navCmd.RulesNavCmd

/**
 * Модель раздела "Информация" в настройках
 */
object InfoModel : SettingModel.Navigational(
    R.string.information,
    R.drawable.ic_info
) {
    override fun execute(environment: Environment) {
        RulesNavCmd().executeWithActivity(environment.activity)
    }
}
