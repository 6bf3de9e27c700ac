/*
 * Retrofit GET contract for banners: every filter travels in the query string, and the request id
 * travels in a header.
 */
package app.network.api

import app.api.BannersResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BannersApi {

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null, so isNewUser and
     * withBlurHash may be omitted.
     */
    @GET("/api/banners")
    suspend fun getBanners(
        @Query("lang_id") langId: Int,
        @Query("ab_group") abGroup: Int,
        @Query("bundle_id") bundleId: String,
        @Query("is_new") isNewUser: String?,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Query("app_v") appVersion: String,
        @Query("is_auth") isAuthorized: String,
        @Query("blh") withBlurHash: Boolean?
    ): BannersResponse
}
