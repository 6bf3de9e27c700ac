/*
 * Turns the given url into a proxy address, stores it in the proxy settings, reports the changed
 * setting and resets the network client, then shows a toast saying whether it worked. Both entry
 * points run through executeWithActivity, so a fragment is handled through its host activity.
 */
package com.welteza.app.model.navCmd

import app.analytics.events.SettingsChangeEvent
import android.app.Activity
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.welteza.app.kz.R
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.ProxyUrlCreator
import com.welteza.app.model.Screen
import com.welteza.app.model.SettingsHelper

class EnableProxyNavCmd(
    private val url: String,
    private val screen: Screen,
) : AbstractNavCmd(),
    LogDeletable {
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun description(): String {
        return "With url = $url"
    }

    override fun executeWithActivity(
        activity: Activity?,
        args: Map<String, Any?>,
    ): Boolean {
        // Without an activity no toast can be shown, so the command stops before touching any
        // settings and reports failure.
        if (activity == null) return false

        val proxyUrl = ProxyUrlCreator.create(url, KoinHelper.remoteSettingsGetter)

        // A null result from ProxyUrlCreator.create leaves the settings untouched and shows the
        // error toast; the Boolean result matches the toast that was shown.
        return if (proxyUrl != null) {
            val proxySettings = KoinHelper.proxySettings
            proxySettings.addProxyUrl(proxyUrl)
            // getProxy() is read after addProxyUrl, so the reported setting model comes from the
            // updated settings.
            KoinHelper.appReport.report(SettingsChangeEvent(SettingsHelper.getSettingModel(proxySettings.getProxy()), screen, null))
            // Rebuild the API clients so the new proxy takes effect
            KoinHelper.apiScope.getNetworkClient().reset()

            Toast.makeText(activity, R.string.done, Toast.LENGTH_LONG).show()
            true
        } else {
            Toast.makeText(activity, R.string.error, Toast.LENGTH_LONG).show()
            false
        }
    }

    /**
     * Returns false when the fragment or its activity is null, through the check in
     * executeWithActivity.
     */
    override fun executeWithFragment(
        fragment: Fragment?,
        args: Map<String, Any?>,
    ): Boolean = executeWithActivity(fragment?.activity, args)

    override val uniqueLabel: String
        get() = "Enable proxy"
}
