package app.network.api

import app.payload.BundleRequest
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

interface SettingsApi {

    /**
     * The response arrives as a raw String, and the caller parses it.
     */
    @o_2("/api/mobile/settings")
    suspend fun getSettings(
        @a_2 request: BundleRequest,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    ): String
}
