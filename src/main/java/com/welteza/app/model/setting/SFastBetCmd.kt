package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.navCmd.FastBetInfoNavCmd

import app.analytics.events.SettingsChangeEvent
import app.melnevel.FastBetInfoDialogType

data class SFastBetCmd(private val screen: Screen, private val toValue: Boolean) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Toggle \"Fast bet\""

    override fun execute(activity: Activity?) {
        // BalanceStore keeps the fast bet flag under setBalanceLoaded.
        KoinHelper.gameSettings.setBalanceLoaded(toValue)
        KoinHelper.appReport.report(
            SettingsChangeEvent(
                model = SettingsHelper.fastBetStatus(toValue),
                screen = screen,
                fromScreen = null
            )
        )
        // Only turning fast bet on opens the info dialog; turning it off just saves and reports.
        if (toValue.not()) return

        // With no activity the dialog is skipped, but the setting is still saved.
        activity?.let { FastBetInfoNavCmd(screen, FastBetInfoDialogType.INFO).execute(activity) }
    }

}
