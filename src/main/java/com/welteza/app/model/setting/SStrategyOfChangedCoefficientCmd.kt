/*
 * Command that stores a new coefficient-change strategy in the bet settings and then reports the
 * change to analytics.
 */
package com.welteza.app.model.setting

import android.app.Activity
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import com.welteza.app.model.StrategyOfChangedCoefficient
import app.analytics.events.SettingsChangeEvent

/**
 * screen and the nullable fromScreen are not used by the setting itself; they are only forwarded
 * to the analytics event.
 */
data class SStrategyOfChangedCoefficientCmd(
    private val screen: Screen,
    private val fromScreen: Screen?,
    private val toStrategy: StrategyOfChangedCoefficient
) : SNavCmd() {
    override val uniqueLabel = "Setting. Change \"Strategy of changed coefficient\""

    override fun execute(activity: Activity?) {
        KoinHelper.betSettings.setCoefficientStrategy(toStrategy)
        // The setting model comes from toStrategy, not from a read-back of bet settings.
        KoinHelper.appReport.report(SettingsChangeEvent(SettingsHelper.getSettingModel(toStrategy), screen, fromScreen))
    }
}
