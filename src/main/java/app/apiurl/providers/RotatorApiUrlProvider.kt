package app.apiurl.providers

import android.app.Application
import app.apiurl.ApiUrlProvider
import app.common.util.getNetworkCountryIso
import app.contracts.SessionStorage
import app.usersession.ChatSource
import rotator.api.RotatorApi
import java.util.Locale

/**
 * Asks the rotator at rotatorFullUrl for the proxy address; any failure or empty answer gives
 * defaultApiUrl.
 */
class RotatorApiUrlProvider(
    private val application: Application,
    private val defaultApiUrl: String,
    private val commonStorage: SessionStorage,
    private val rotatorFullUrl: String,
    private val rotatorApiProvider: ChatSource<RotatorApi>,
) : ApiUrlProvider {
    override suspend fun getApiUrl(): String = runCatching {
        // The country of the stored IP lookup, else the network's.
        val countryCode = commonStorage.getSession()?.countryCode ?: application.getNetworkCountryIso().orEmpty()
        rotatorApiProvider.load().getProxyUrl(rotatorFullUrl, countryCode, null, Locale.getDefault().language)
    }.getOrNull() ?: defaultApiUrl
}
