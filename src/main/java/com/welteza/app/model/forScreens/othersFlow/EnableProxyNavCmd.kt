/*
 * Turns a proxy link into the app's proxy setting. A url that matches Android's web URL pattern is
 * accepted as is. Otherwise it is passed through decryptRC4, and the result must match the same
 * pattern. On success a toast confirms, the proxy URL is added to KoinHelper.proxySettings, and
 * the v1 network scope is asked to clean its instance. On failure an error toast appears and the
 * command returns false.
 */
package com.welteza.app.model.forScreens.othersFlow

import android.app.Activity
import android.util.Patterns
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.welteza.app.R
import com.welteza.app.deepLink.impl.AndroidAlgorithms
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.ProxyUrl
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.forScreens.SilenceNavCmd
import com.welteza.app.network.NetworkScopeV1Cleaner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

data class EnableProxyNavCmd(
    private val url: String,
    override val uniqueLabel: String = "Enable proxy",
) : NavCmd, KoinComponent, SilenceNavCmd {
    /**
     * Both dependencies are resolved lazily through Koin on first use. Because they are declared
     * in the class body, they take no part in the data class's equals or hashCode.
     */
    private val olimpAppEnvironment: OlimpAppEnvironment by inject()

    private val networkScopeV1Cleaner: NetworkScopeV1Cleaner by inject()

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun description(): String = "With url = $url"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) return false

        if (patternRegex.matches(url)) {
            handleSuccessProxy(activity, olimpAppEnvironment, url)
        } else {
            // Not a plain URL: try it as an RC4-encrypted one
            val newString = AndroidAlgorithms.decryptRC4(url, "RC4_KEY_PLACEHOLDER")

            // A null result is treated the same as a decrypted string that is not a URL: error
            // toast and false.
            if (newString == null) {
                handleFailureProxy(activity)

                return false
            }

            if (patternRegex.matches(newString)) {
                handleSuccessProxy(activity, olimpAppEnvironment, newString)
            } else {
                handleFailureProxy(activity)

                return false
            }
        }

        return true
    }

    private fun handleFailureProxy(activity: Activity) {
        Toast.makeText(activity, R.string.error, Toast.LENGTH_LONG).show()
    }

    /**
     * The url parameter holds the accepted form, either raw or decrypted, while this.url is the
     * link as received. The third ProxyUrl argument is true only when the two differ. For example,
     * a link that matched directly yields the same string twice and false.
     */
    private fun handleSuccessProxy(activity: Activity, olimpAppEnvironment: OlimpAppEnvironment, url: String) {
        Toast.makeText(activity, R.string.done, Toast.LENGTH_LONG).show()

        // The proxy setting that the proxy screen and both network layers read; the link's own form
        // is what the screen shows.
        KoinHelper.proxySettings.addProxyUrl(ProxyUrl(url, this.url, url != this.url))
        // This runs after the proxy is added, so any instance built later is built with the new
        // setting already in place.
        networkScopeV1Cleaner.tryCleanInstance()
    }

    companion object {
        /**
         * The pattern is compiled once in the companion and shared by every instance. It checks
         * both the raw link and the decrypted link.
         */
        private val patternRegex = Patterns.WEB_URL.toRegex()
    }
}
