/*
 * Default splash routing. Each path starts the main screen and then finishes the splash. The
 * forced-update path first logs out silently and passes the main screen a force-update deep link
 * built from the analyzer.
 */
package com.welteza.app.ui.splashFlow

import android.net.Uri
import com.welteza.app.deepLink.DeepLinkAnalyzer
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.ui.mainFlow.launch.createMainActivityStarter
import com.welteza.app.uiCore.DeepLink

class DefaultSplashHandler : SplashHandler {
    override fun openMain(
        splashActivity: SplashActivity,
        deepLinkAnalyzer: DeepLinkAnalyzer,
        olimpAppEnvironment: OlimpAppEnvironment,
        remoteSettingsGetter: RemoteSettingsGetter
    ) {
        // A saved quick login is asked for once, by the main screen's start (QuickLoginStartupResolver).
        createMainActivityStarter(splashActivity, null).start()
        splashActivity.finish()
    }

    override fun openForceUpdate(
        splashActivity: SplashActivity,
        deepLinkAnalyzer: DeepLinkAnalyzer,
        olimpAppEnvironment: OlimpAppEnvironment,
        remoteSettingsGetter: RemoteSettingsGetter
    ) {
        olimpAppEnvironment.silenceLogOut()
        // The link text comes from wrapForceUpdate and is parsed to a Uri. It is then wrapped by
        // DeepLink.create before the main screen starter receives it.
        createMainActivityStarter(splashActivity, DeepLink.create(Uri.parse(deepLinkAnalyzer.wrapForceUpdate()))).start()
        splashActivity.finish()
    }

    override fun onDialogPositiveActionClicked(
        splashActivity: SplashActivity,
        remoteSettingsGetter: RemoteSettingsGetter,
        id: Int,
        data: Map<String, Any?>
    ) {
        // Only dialog id 544 closes the splash, and any other id does nothing here.
        if (id == 544) splashActivity.finish()
    }
}
