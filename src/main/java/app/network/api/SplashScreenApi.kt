/*
 * Retrofit GET contract for splash screens, filtered by language, bundle and app version in the
 * query, and decoded as OffersResponse.
 */
package app.network.api

import app.api.OffersResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SplashScreenApi {

    @GET("/api/mobile/splashscreens")
    suspend fun getSplashScreens(
        @Query("lang_id") langId: Int,
        @Query("bundle_id") bundleId: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Query("app_v") appVersion: String
    ): OffersResponse
}
