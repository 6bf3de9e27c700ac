/*
 * Retrofit contract for the main feed: a GET by full URL, the feed itself, and its hash, which
 * takes the same language and bundle query as the feed.
 */
package app.network.api

import app.api.FeedResponse
import app.api.LinesResponse
import app.api.SectionsPayload
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface MainApi {

    @GET
    suspend fun fetchMainByUrl(
        @Url url: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): LinesResponse

    @GET("/api/mobile/main")
    suspend fun getMain(
        @Query("lang_id") langId: Int,
        @Query("bundle_id") bundleId: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): FeedResponse

    @GET("/api/mobile/main/hash")
    suspend fun getMainHash(
        @Query("lang_id") langId: Int,
        @Query("bundle_id") bundleId: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): SectionsPayload
}
