package adminapi.impl

import adminapi.model.Main
import app.api.LinesResponse
import app.network.api.MainApi
import appconfig.AppConfig
import network.RequestExecutor
import network.RequestSender
import network.storage.HttpDataStorage

class MainApiImpl(
    config: AppConfig.Config,
    callback: AppConfig.ConfigListener,
    provider: AppConfig.ConfigProvider,
    authHandler: RequestSender,
    httpDataStorage: HttpDataStorage,
    val mainApi: MainApi
) : BaseApiImpl(config, callback, provider, authHandler, httpDataStorage), RequestExecutor {

    /**
     * A single trailing slash is dropped, for example "a/b/" becomes "a/b".
     */
    val basePath: String = config.url.let { it.removeSuffix("/") }

    override suspend fun execute(path: String): LinesResponse {
        var prePath: String = path.let { it }
        // This guarantees a leading slash, so "status" becomes "/status" and "/status" is left
        // unchanged.
        if (prePath.startsWith("/").not()) {
            prePath = "/" + prePath
        }
        val fullPath = prePath
        // The mapper builds Unit and the request argument is ignored; only the path and request ID
        // reach `mainApi`.
        return makeRequestNotAuth({}, { _, requestId -> mainApi.fetchMainByUrl(fullPath, requestId) })
    }

    /** The main page in the user's language for this bundle, split into its sections. */
    suspend fun requestNotAuth(): Main {
        return makeRequestNotAuth({}, GetMainContinuation(this)::invoke)
    }

    /** The hash of the main page's sections; null when the server gives none. */
    suspend fun requestAuth(): String? {
        return makeRequestNotAuth({}, MainHashLambda(this)::invoke)
    }
}
