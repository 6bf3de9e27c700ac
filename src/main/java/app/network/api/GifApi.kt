/*
 * Retrofit contract for GIFs: one POST shares a GIF, and one GET pages through GIFs filtered by
 * emotion.
 */
package app.network.api

import app.api.EmotionsResponse
import app.payload.GifRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface GifApi {

    @POST("/api/mobile/gifs/sharing")
    suspend fun shareGif(
        @Body request: GifRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): Any

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than its root.
     */
    @GET("api/mobile/gifs/paginate")
    suspend fun paginateGifs(
        @Query("page") page: Int,
        @Query("results") results: Int,
        @Query("emotion") emotion: String,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): EmotionsResponse
}
