/*
 * execute stores the negation of the flag this row was built with, then calls notifyAboutChanges.
 * The model's own flag is immutable and stays unchanged.
 */
package com.welteza.app.ui.settingsFlow.model

import com.welteza.app.R
import com.welteza.app.model.SettingModel

data class ChangeableTotalsAndOddsModel(
    override val flag: Boolean
) : SettingModel.Changeable(
    titleResId = R.string.settings_base_bet_changeable_totals_and_odds,
    drawableResId = R.drawable.ic_coeff_bet
) {
    override fun execute(environment: Environment) {
        environment.olimpAppEnvironment.userSettings().betSettings.let {
            it.isChangeableTotalsAndOdds = !flag
        }
        environment.olimpAppEnvironment.notifyAboutChanges()
    }
}
