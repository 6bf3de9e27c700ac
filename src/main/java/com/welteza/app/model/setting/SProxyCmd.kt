/*
 * Command that turns the proxy on or off, reports a settings-change event describing the resulting
 * proxy, and then resets the network client.
 */
package com.welteza.app.model.setting

import android.app.Activity
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper
import app.analytics.events.SettingsChangeEvent

data class SProxyCmd(private val screen: Screen, private val toValue: Boolean) : SNavCmd() {
    override val uniqueLabel = "Setting. Toggle \"Proxy\""

    override fun execute(activity: Activity?) {
        val proxySettings = KoinHelper.proxySettings
        proxySettings.setEnabled(toValue)
        // The event is built from the proxy read back after setEnabled, so it reflects the new
        // state; no second screen is passed.
        KoinHelper.appReport.report(SettingsChangeEvent(SettingsHelper.getSettingModel(proxySettings.getProxy()), screen, null))
        // Reset runs only after the setting is stored, so the reset client sees the new proxy
        // state.
        KoinHelper.apiScope.getNetworkClient().reset()
    }
}
