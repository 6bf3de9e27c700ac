/*
 * Command that saves the clear-events-after-bet choice and then reports a settings-change event
 * for it from the given screen, with no fromScreen.
 */
package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingProperty

import app.analytics.events.SettingsChangeEvent

data class SClearEventsAfterBetCmd(private val toValue: Boolean, private val screen: Screen) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Change \"Clear events after bet\""

    override fun execute(activity: Activity?) {
        // BalanceStore keeps the clear-events-after-bet flag under setBalanceUpdating.
        KoinHelper.gameSettings.setBalanceUpdating(toValue)
        // The reported value is inverted. A toValue of true sends save_bet_in_coupon "off", and
        // false sends "on".
        KoinHelper.appReport.report(
            SettingsChangeEvent(
                model = SettingProperty("save_bet_in_coupon", if (toValue) "off" else "on"),
                screen = screen,
                fromScreen = null
            )
        )
    }
}
