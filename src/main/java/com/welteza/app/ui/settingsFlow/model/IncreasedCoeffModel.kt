/*
 * Switches the strategy for accepting changed coefficients between ONLY_INCREASED and NONE, based
 * on the row's current flag, then notifies the app environment.
 */
package com.welteza.app.ui.settingsFlow.model

import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.model.StrategyOfChangedCoefficient

/**
 * Модель раздела "Повышение коэфа" в настройках
 */
data class IncreasedCoeffModel(
    override val flag: Boolean
) : SettingModel.Changeable(
    R.string.settings_base_bet_increased_coeff,
    R.drawable.ic_coeff_bet
) {
    override fun execute(environment: Environment) {
        val betSettings = environment.olimpAppEnvironment.userSettings().betSettings

        // When the flag is false the feature is off, so it becomes ONLY_INCREASED. When the flag
        // is true it goes back to NONE.
        if (!flag) {
            betSettings.strategyOfChangedCoefficient = StrategyOfChangedCoefficient.ONLY_INCREASED
        } else {
            betSettings.strategyOfChangedCoefficient = StrategyOfChangedCoefficient.NONE
        }
        environment.olimpAppEnvironment.notifyAboutChanges()
    }
}
