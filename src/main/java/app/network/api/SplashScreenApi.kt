package app.network.api

import app.api.OffersResponse
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.Query as t_2

interface SplashScreenApi {

    /**
     * Sends lang_id, bundle_id and app_v as query values, as getBanners does.
     */
    @f_2("/api/mobile/splashscreens")
    suspend fun getSplashScreens(
        @t_2("lang_id") langId: Int,
        @t_2("bundle_id") bundleId: String,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String,
        @t_2("app_v") appVersion: String
    ): OffersResponse
}
