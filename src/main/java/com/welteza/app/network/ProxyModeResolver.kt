/*
 * Picks the resolver whose suspending loadUrl yields the API URL string. The companion factory
 * create checks its sources in a fixed order and returns at the first match: a stored custom URL
 * for main_api_id, then an enabled user proxy that has a URL, then the proxyMode from the remote
 * APISettings. A match on either of the first two sources wraps that URL in
 * ProxyModeResolverCustom. The remote branch picks one of four resolver types, and each of them is
 * given defaultApiUrl.
 */
package com.welteza.app.network

import android.content.Context
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.model.ProxyMode
import com.welteza.app.model.KoinHelper
import com.welteza.app.network.modeResolverImpl.ProxyModeResolverAdmin
import com.welteza.app.network.modeResolverImpl.ProxyModeResolverCustom
import com.welteza.app.network.modeResolverImpl.ProxyModeResolverDefault
import com.welteza.app.network.modeResolverImpl.ProxyModeResolverFirestore
import com.welteza.app.network.modeResolverImpl.ProxyModeResolverRotator
import com.welteza.app.remote.RemoteSettingsGetter
import com.welteza.app.report.OlimpReport
import com.welteza.app.storage.AppInstanceUniqueIdStorage
import com.welteza.app.storage.FcmTokenStorage

interface ProxyModeResolver {

    /**
     * Called on a resolver that create has already chosen; it may suspend and returns the URL
     * string that this resolver settles on.
     */
    suspend fun loadUrl(
        context: Context,
        olimpAppEnvironment: OlimpAppEnvironment,
    ): String

    companion object {
        /**
         * The first two checks read only KoinHelper, so when either of them matches, none of the
         * five parameters is used.
         */
        fun create(
            olimpReport: OlimpReport,
            fcmTokenStorage: FcmTokenStorage,
            olimpAppEnvironment: OlimpAppEnvironment,
            remoteSettingsGetter: RemoteSettingsGetter,
            appInstanceUniqueIdStorage: AppInstanceUniqueIdStorage,
        ): ProxyModeResolver {
            // The custom API URL of the main API (main_api_id) comes first, as in the newer layer.
            KoinHelper.customApiUrlsStorage.getCustomApiUrl("main_api_id")?.checkedValue?.let { return ProxyModeResolverCustom(it) }
            val userProxy = KoinHelper.proxySettings.getProxy()
            // An enabled user proxy (the proxy screen's setting) overrides every remote mode, and
            // the remote API settings are then never read.
            if (userProxy.isEnabled && userProxy.url != null) {
                return ProxyModeResolverCustom(userProxy.url.value)
            }

            // These four values are read once and passed on to the resolvers; only FIRESTORE also
            // gets the remoteSettingsGetter itself.
            val apiSettings = remoteSettingsGetter.APISettings
            val proxyMode = apiSettings.proxyMode
            val adminApiUrl = apiSettings.adminApiUrl
            val rotatorUrl = apiSettings.rotatorUrl
            val defaultApiUrl = apiSettings.defaultApiUrl

            // This when has no else branch, so it compiles only while these four cases cover every
            // ProxyMode value, and adding a mode means adding a branch here.
            return when (proxyMode) {
                ProxyMode.ADMIN -> {
                    // ADMIN needs adminApiUrl: for example, proxyMode ADMIN with a null
                    // adminApiUrl falls back to ProxyModeResolverDefault(defaultApiUrl).
                    if (adminApiUrl != null) {
                        ProxyModeResolverAdmin(
                            adminApiUrl = adminApiUrl,
                            defaultApiUrl = defaultApiUrl,
                            fcmTokenStorage = fcmTokenStorage,
                        )
                    } else {
                        ProxyModeResolverDefault(
                            defaultApiUrl = defaultApiUrl,
                        )
                    }
                }
                ProxyMode.FIRESTORE -> {
                    // FIRESTORE has no null check and always yields this resolver, which also
                    // receives the instance id storage.
                    ProxyModeResolverFirestore(
                        defaultApiUrl = defaultApiUrl,
                        remoteSettingsGetter = remoteSettingsGetter,
                        appInstanceUniqueIdStorage = appInstanceUniqueIdStorage,
                    )
                }
                ProxyMode.ROTATOR -> {
                    // ROTATOR falls back to the default resolver in the same way when rotatorUrl
                    // is null; only this resolver receives olimpReport.
                    if (rotatorUrl != null) {
                        ProxyModeResolverRotator(
                            rotatorUrl = rotatorUrl,
                            defaultApiUrl = defaultApiUrl,
                            olimpReport = olimpReport,
                            fcmTokenStorage = fcmTokenStorage,
                        )
                    } else {
                        ProxyModeResolverDefault(
                            defaultApiUrl = defaultApiUrl,
                        )
                    }
                }
                ProxyMode.DEFAULT -> {
                    ProxyModeResolverDefault(
                        defaultApiUrl = defaultApiUrl,
                    )
                }
            }
        }
    }
}
