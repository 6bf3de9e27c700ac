package com.welteza.app.ui.settingsFlow.model

import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.ui.defaultAlneNexFlow.DefaultBetStepDialog

/**
 * The bet step arrives as a ready string and is shown unchanged. Tapping opens the bet step
 * dialog.
 */
data class DefaultBetStepModel(
    private val defaultBetStep: String
) : SettingModel.Navigational(
    titleResId = R.string.bet_step,
    drawableResId = R.drawable.ic_bet_step
) {
    override fun getInfo(context: Context): String {
        return defaultBetStep
    }

    override fun execute(environment: Environment) {
        DefaultBetStepDialog.show(environment.fragmentManager)
    }
}
