/*
 * Retrofit endpoint definitions that SportClubApiImpl turns into a proxy.
 */
package com.work.sportclubapi.retrofit

import com.work.sportclubapi.model.BetRadarIdsResponse
import com.work.sportclubapi.model.TimelineResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SportClubRetrofitApi {

    /**
     * A leading slash makes the path start at the host root, dropping any path in the base url.
     */
    @GET("/api/sportEvent/{ellaBex}/timelineExtended")
    suspend fun getTimeline(@Path("ellaBex") betRadarId: Long): TimelineResponse

    @GET("/api/sportEvent/playByPlay")
    suspend fun getBetRadarIds(@Query("live") isLive: Boolean): BetRadarIdsResponse

}
