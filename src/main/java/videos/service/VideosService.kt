/*
 * Retrofit declaration of the video service's three calls, each a suspend function that returns
 * the parsed response body. The paths start with a slash, so they resolve from the host root of
 * the base url.
 */
package videos.service

import com.work.api_videos.model.MatchVideoInfoResponse
import com.work.api_videos.model.MatchesIdsResponse
import com.work.api_videos.model.OkkoMatchVideoInfoRequest
import com.work.api_videos.model.OkkoMatchVideoInfoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VideosService {

    @GET("/api/matches")
    suspend fun getVideosIds(
        @Query("lang_id") langId: Int,
        @Query("platforma") platform: String,
        @Query("live") isLive: Boolean,
    ): MatchesIdsResponse

    /**
     * A null session leaves the session query parameter out of the request.
     */
    @GET("/api/video/{id}")
    suspend fun getVideoData(
        @Path("id") matchId: Long,
        @Query("lang_id") langId: Int,
        @Query("session") session: String?,
    ): MatchVideoInfoResponse

    /** The second video provider, asked by the user's phone. */
    @POST("/api/handle")
    suspend fun getOkkoVideoData(@Body body: OkkoMatchVideoInfoRequest): OkkoMatchVideoInfoResponse
}
