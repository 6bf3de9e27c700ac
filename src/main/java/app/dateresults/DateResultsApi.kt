package app.dateresults

import network.storage.Endpoint

/**
 * The leaderboard (results by date) service that DalvaZaApiProvider builds.
 */
interface DateResultsApi : Endpoint {

    data class Config(val apiUrl: String)

    /** Where the service's requests go: its base URL and path, read at each request. */
    interface Provider {
        val apiUrl: String
        val apiPath: String
    }
}
