/*
 * Two suspending Retrofit GET calls: one lists match ids by language, platform and live flag; the
 * other loads video data for one match.
 */
package com.work.api_videos.retrofit

import com.work.api_videos.model.MatchVideoInfoResponse
import com.work.api_videos.model.MatchesIdsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface VideosRetrofitApi {

    @GET("/api/matches")
    suspend fun getVideosIds(
        @Query("lang_id") langId: Int,
        @Query("platforma") platform: String,
        @Query("live") isLive: Boolean,
    ): MatchesIdsResponse

    /**
     * Retrofit leaves a null session out of the query string.
     */
    @GET("/api/video/{id}")
    suspend fun getVideoData(
        @Path("id") matchId: Long,
        @Query("lang_id") langId: Int,
        @Query("session") session: String?,
    ): MatchVideoInfoResponse
}
