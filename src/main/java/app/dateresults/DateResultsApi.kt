package app.dateresults

import network.storage.Endpoint
import network.storage.HttpDataStorage
import okhttp3.Interceptor

/**
 * The leaderboard (results by date) service that BestExpressApiProvider builds.
 */
interface DateResultsApi : Endpoint {

    data class Config(val apiUrl: String)

    /** Where the service's requests go: its base URL and path, read at each request. */
    interface Provider {
        val apiUrl: String
        val apiPath: String
    }

    companion object {
        /** The service makes no calls yet, so only its address is kept. */
        fun create(config: Config, provider: Provider, httpDataStorage: HttpDataStorage, interceptors: List<Interceptor>): DateResultsApi =
            object : DateResultsApi {
                override val url: String = config.apiUrl
            }
    }
}
