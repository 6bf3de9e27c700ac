package com.welteza.app.ui.settingsFlow.model

import android.content.Context
import com.welteza.app.R
import com.welteza.app.model.SettingModel
import com.welteza.app.ui.defaultAlneNexFlow.DefaultAlneNexDialog

/**
 * The bet step arrives as a ready string and is shown unchanged. Tapping opens the bet step
 * dialog.
 */
data class DefaultAlneNexModel(
    private val defaultAlneNex: String
) : SettingModel.Navigational(
    titleResId = R.string.bet_step,
    drawableResId = R.drawable.ic_bet_step
) {
    override fun getInfo(context: Context): String {
        return defaultAlneNex
    }

    override fun execute(environment: Environment) {
        DefaultAlneNexDialog.show(environment.fragmentManager)
    }
}
