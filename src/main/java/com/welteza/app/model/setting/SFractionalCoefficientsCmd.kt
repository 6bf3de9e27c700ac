package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper

import app.analytics.events.SettingsChangeEvent

data class SFractionalCoefficientsCmd(
    private val screen: Screen,
    private val toValue: Boolean,
    private val fromScreen: Screen?,
) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Toggle \"Fractional coefficients\""

    override fun execute(activity: Activity?) {
        // BalanceStore keeps the fractional-coefficients flag under setIsWithdrawalEnabled.
        KoinHelper.gameSettings.setIsWithdrawalEnabled(toValue)
        // The setting is saved before reporting. fromScreen is passed on and may be null.
        KoinHelper.appReport.report(
            SettingsChangeEvent(
                model = SettingsHelper.coefficientUiFormat(toValue),
                screen = screen,
                fromScreen = fromScreen
            )
        )
    }
}
