/*
 * Looks up the API URL in remotely delivered proxy settings, keyed by this app instance's unique
 * id, and returns the entry's url, or defaultApiUrl when there is no entry or no url.
 */
package com.welteza.app.network.modeResolverImpl

import android.content.Context
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.network.ProxyModeResolver
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.storage.AppInstanceUniqueIdStorage
import com.welteza.app.util.ptl

class ProxyModeResolverFirestore(
    private val defaultApiUrl: String,
    private val remoteSettingsGetter: RemoteSettingsGetter,
    private val appInstanceUniqueIdStorage: AppInstanceUniqueIdStorage
) : ProxyModeResolver {

    override suspend fun loadUrl(
        context: Context,
        olimpAppEnvironment: OlimpAppEnvironment
    ): String {
        ptl("call")

        // Without a try block, anything thrown by the settings or id lookup reaches the caller.
        return remoteSettingsGetter
            .proxySettings
            .getEntry(appInstanceUniqueIdStorage.getAppInstanceUniqueId())
            ?.url
            ?: defaultApiUrl
    }
}
