/*
 * Toggles the changed-coefficient strategy based on the flag this row was built with. A false flag
 * stores ALL and a true flag stores NONE. After writing, execute calls notifyAboutChanges on the
 * app environment.
 */
package com.welteza.app.ui.settingsFlow.model

import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.model.StrategyOfChangedCoefficient

data class AnyCoeffModel(
    override val flag: Boolean
) : SettingModel.Changeable(
    titleResId = R.string.settings_base_bet_any_coeff,
    drawableResId = R.drawable.ic_coeff_bet
) {
    override fun execute(environment: Environment) {
        val betSettings = environment.olimpAppEnvironment.userSettings().betSettings
        if (!flag) {
            betSettings.setStrategyOfChangedCoefficient(StrategyOfChangedCoefficient.ALL)
        } else {
            betSettings.setStrategyOfChangedCoefficient(StrategyOfChangedCoefficient.NONE)
        }
        environment.olimpAppEnvironment.notifyAboutChanges()
    }
}
