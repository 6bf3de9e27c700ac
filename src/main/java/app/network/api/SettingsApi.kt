/*
 * Retrofit contract that posts a BundleRequest and returns the settings reply as a String rather
 * than as a decoded model.
 */
package app.network.api

import app.payload.BundleRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SettingsApi {

    @POST("/api/mobile/settings")
    suspend fun getSettings(
        @Body request: BundleRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): String
}
