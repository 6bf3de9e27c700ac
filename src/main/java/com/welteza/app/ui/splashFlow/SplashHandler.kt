/*
 * Declares the splash-screen actions an implementation must supply: opening the main screen,
 * opening the forced-update screen, and handling a dialog's positive button, identified by an id
 * with accompanying data.
 */
package com.welteza.app.ui.splashFlow

import com.welteza.app.deepLink.DeepLinkAnalyzer
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsGetter

interface SplashHandler {
    fun openMain(splashActivity: SplashActivity, deepLinkAnalyzer: DeepLinkAnalyzer, olimpAppEnvironment: OlimpAppEnvironment, remoteSettingsGetter: RemoteSettingsGetter)
    fun openForceUpdate(splashActivity: SplashActivity, deepLinkAnalyzer: DeepLinkAnalyzer, olimpAppEnvironment: OlimpAppEnvironment, remoteSettingsGetter: RemoteSettingsGetter)
    fun onDialogPositiveActionClicked(splashActivity: SplashActivity, remoteSettingsGetter: RemoteSettingsGetter, id: Int, data: Map<String, Any?>)
}
