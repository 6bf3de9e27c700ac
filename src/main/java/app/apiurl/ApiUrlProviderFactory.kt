/*
 * Chooses the ApiUrlProvider for a given id by checking sources in a fixed order and returning at
 * the first one that yields a URL. A checked custom URL stored for the id wins. Next comes the
 * cached proxy URL, if the proxy is enabled. Only then does the mode from remote API settings
 * decide. Every outcome except the rotator one wraps a fixed URL in DefaultApiUrlProvider; the
 * rotator branch also receives the application, shared storage and rotator API source.
 */
package app.apiurl

import android.app.Application
import app.actions.Logger
import app.apiurl.providers.DefaultApiUrlProvider
import app.apiurl.providers.RotatorApiUrlProvider
import app.config.AppSettings
import app.contracts.CustomApiUrlStore
import app.contracts.ProxySettings
import app.contracts.SessionStorage
import app.usersession.ChatSource
import com.welteza.app.model.ProxyMode
import rotator.api.RotatorApi

class ApiUrlProviderFactory(
    private val logger: Logger,
    private val application: Application,
    private val commonStorage: SessionStorage,
    private val proxySettings: ProxySettings,
    private val rotatorApiProvider: ChatSource<RotatorApi>,
    private val customApiUrlsStorage: CustomApiUrlStore,
    private val remoteSettingsGetter: AppSettings
) {
    fun createApiUrlProvider(id: String): ApiUrlProvider {
        customApiUrlsStorage.getCustomApiUrl(id)?.checkedValue?.let {
            return DefaultApiUrlProvider(defaultApiUrl = it, logger)
        }

        // A disabled proxy, or an enabled one without a URL, falls through to the remote settings.
        proxySettings.getProxy().let { cachedProxy ->
            if (cachedProxy.isEnabled) {
                cachedProxy.url?.let {
                    return DefaultApiUrlProvider(defaultApiUrl = it.value, logger)
                }
            }
        }

        val apiSettings = remoteSettingsGetter.apiSettings
        val proxyMode = apiSettings.proxyMode
        val defaultApiUrl = apiSettings.defaultApiUrl
        // A blank rotator URL counts as absent, so "  " makes ROTATOR mode fall back to the
        // default URL below.
        val rotatorDomain = apiSettings.rotatorFullUrl?.let { it.ifBlank { null } }

        return when (proxyMode) {
            ProxyMode.ROTATOR -> {
                if (rotatorDomain == null) {
                    DefaultApiUrlProvider(defaultApiUrl, logger)
                } else {
                    RotatorApiUrlProvider(
                        application = application,
                        defaultApiUrl = defaultApiUrl,
                        commonStorage,
                        rotatorFullUrl = rotatorDomain,
                        rotatorApiProvider = rotatorApiProvider
                    )
                }
            }
            // ADMIN and FIRESTORE are the other generation's modes; here they use the default URL.
            ProxyMode.DEFAULT, ProxyMode.ADMIN, ProxyMode.FIRESTORE -> {
                DefaultApiUrlProvider(defaultApiUrl, logger)
            }
        }
    }
}
