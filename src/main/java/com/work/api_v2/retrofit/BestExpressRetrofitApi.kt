package com.work.api_v2.retrofit

import com.work.api_v2.model.LeaderBoardResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface BestExpressRetrofitApi {

    /**
     * The leaderboard of the best-express promo for one day; Retrofit leaves null values out of
     * the query string. The body is a bare JSON array, null when there is no board yet.
     */
    @GET("/api/user/leaderBoard")
    suspend fun getLeaderBoard(
        @Query("session") session: String?,
        @Query("year") year: String?,
        @Query("month") month: String?,
        @Query("day") day: String?,
        @Query("location") location: String?,
    ): List<LeaderBoardResponse>?
}
