package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper

import app.analytics.events.SettingsChangeEvent

data class SBalanceHiddenCmd(
    private val screen: Screen,
    private val toValue: Boolean
) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Toggle \"Balance hidden\""

    override fun execute(activity: Activity?) {
        // The setting is saved before it is reported. This event never carries a follow-up screen,
        // so its fromScreen is always null.
        // UiSettingsStore keeps the hidden-balance flag under setAnimationsEnabled.
        KoinHelper.uiSettings.setAnimationsEnabled(toValue)
        KoinHelper.appReport.report(
            SettingsChangeEvent(
                model = SettingsHelper.displayBalance(toValue),
                screen = screen,
                fromScreen = null
            )
        )
    }

}
