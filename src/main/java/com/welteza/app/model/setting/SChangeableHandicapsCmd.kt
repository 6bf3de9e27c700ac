package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper

import app.analytics.events.SettingsChangeEvent

data class SChangeableHandicapsCmd(
    private val screen: Screen,
    private val toValue: Boolean,
    private val fromScreen: Screen?,
) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Toggle \"Changeable handicaps\""

    override fun execute(activity: Activity?) {
        // CoefficientChangeSettings keeps the changeable totals and handicaps flag under
        // setAutoAcceptEnabled.
        KoinHelper.betSettings.setAutoAcceptEnabled(toValue)
        // The setting is saved before the event is sent. fromScreen is passed on and may be null.
        KoinHelper.appReport.report(
            SettingsChangeEvent(
                model = SettingsHelper.betTotalHandicapChange(toValue),
                screen = screen,
                fromScreen = fromScreen
            )
        )
    }
}
