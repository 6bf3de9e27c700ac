/*
 * Shows the preformatted stake string it was given as the row's info text, with no formatting of
 * its own. A tap opens DefaultStakeDialog through the environment's fragment manager.
 */
package com.welteza.app.ui.settingsFlow.model

import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.ui.defaultStakeFlow.DefaultStakeDialog

data class DefaultStakeModel(
    private val defaultStake: String
) : SettingModel.Navigational(
    titleResId = R.string.bet_amount,
    drawableResId = R.drawable.ic_bet_sum
) {
    override fun getInfo(context: Context): String {
        return defaultStake
    }

    override fun execute(environment: Environment) {
        DefaultStakeDialog.show(environment.fragmentManager)
    }
}
