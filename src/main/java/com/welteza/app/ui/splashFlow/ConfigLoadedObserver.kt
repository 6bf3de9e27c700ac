/*
 * Decides where the splash screen goes once config has loaded. A forced update goes straight to
 * the update path. Otherwise a deep link is looked up and either resolved on the splash or the
 * main screen is opened.
 */
package com.welteza.app.ui.splashFlow

import androidx.lifecycle.Observer
import com.welteza.app.model.Event
import com.welteza.app.model.VersionInfo
import com.welteza.app.util.getDeepLinkFromIntent

class ConfigLoadedObserver(
    private val activity: SplashActivity
) : Observer<Event> {

    /**
     * The event's value is not read; its arrival alone triggers routing, using the version info
     * remote settings hold at that moment.
     */
    override fun onChanged(value: Event) {
        val versionInfo = activity.remoteSettingsGetter.versionSettings.versionInfo
        val splashHandler = createSplashHandler()
        if (versionInfo == VersionInfo.FORCE_UPDATE) {
            splashHandler.openForceUpdate(
                activity,
                activity.deepLinkAnalyzer,
                activity.olimpAppEnvironment,
                activity.remoteSettingsGetter
            )
        } else {
            activity.getDeepLinkFromFirebase(activity.intent) { deepLinkFromFirebase ->

                val deepLink = deepLinkFromFirebase ?: getDeepLinkFromIntent(activity.intent)

                // This runs in the lookup's completion callback, so finish or openMain happens
                // after onChanged has returned.
                val handled = activity.deepLinkResolver.resolveDeepLink(deepLink)

                if (handled) {
                    activity.finish()
                } else {
                    splashHandler.openMain(
                        activity,
                        activity.deepLinkAnalyzer,
                        activity.olimpAppEnvironment,
                        activity.remoteSettingsGetter
                    )
                }
            }
        }
    }
}
