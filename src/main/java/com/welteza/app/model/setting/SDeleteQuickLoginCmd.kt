/*
 * Command that clears the stored quick login by setting it to null, then reports a settings-change
 * event from the given screen with no fromScreen.
 */
package com.welteza.app.model.setting

import android.app.Activity

import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper

import app.analytics.events.SettingsChangeEvent

data class SDeleteQuickLoginCmd(private val screen: Screen) : SNavCmd() {

    override val uniqueLabel: String = "Setting. Delete \"Quick login\""

    override fun execute(activity: Activity?) {
        val quickLoginStorage = KoinHelper.quickLoginStorage
        quickLoginStorage.setQuickLogin(null)
        // The model is built from what storage returns after the clear rather than from a fixed
        // value, so the event follows whatever state is actually stored.
        KoinHelper.appReport.report(
            SettingsChangeEvent(
                model = SettingsHelper.getSettingModel(quickLoginStorage.getQuickLogin()),
                screen = screen,
                fromScreen = null
            )
        )
    }

}
