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
        KoinHelper.gameSettings.setFractionalCoefficients(toValue)
        // The setting is saved before reporting. fromScreen is sent as newScreen and may be null.
        KoinHelper.appReport.report(
            SettingsChangeEvent(
                setting = SettingsHelper.coefficientUiFormat(toValue),
                screen = screen,
                newScreen = fromScreen
            )
        )
    }
}
