/*
 * Contract for fetching one event's timeline by id and the list of event ids, live or not.
 */
package com.work.sportclubapi

import com.work.sportclubapi.model.BetRadarIdsResponse
import com.work.sportclubapi.model.TimelineResponse

interface SportClubApi {

    fun getUrl(): String?

    suspend fun getTimeline(betRadarId: Long): TimelineResponse

    suspend fun getBetRadarIds(isLive: Boolean): BetRadarIdsResponse

}
