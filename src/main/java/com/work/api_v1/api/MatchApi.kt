/*
 * Suspend calls for searching matches and reading match lists, statuses and results. Match ids are
 * Long while sport ids are Int, a split getMatchStatuses keeps in its pairs.
 */
package com.work.api_v1.api

import com.work.api_v1.model.MatchResultRequest
import com.work.api_v1.model.MatchResultResponse
import com.work.api_v1.model.MatchStatusRequest
import com.work.api_v1.model.MatchStatusResponse
import com.work.api_v1.model.MatchStatusesRequest
import com.work.api_v1.model.MatchesRequest
import com.work.api_v1.model.MatchesResponse
import com.work.api_v1.model.MatchesResultsRequest
import com.work.api_v1.model.MatchesResultsResponse
import com.work.api_v1.model.NetworkV1Bundle
import com.work.api_v1.model.SearchMatchesRequest
import com.work.api_v1.model.SearchMatchesResponse

interface MatchApi {
    suspend fun searchMatches(query: String): NetworkV1Bundle<SearchMatchesRequest, SearchMatchesResponse>

    suspend fun getMatchResult(matchId: Long): NetworkV1Bundle<MatchResultRequest, List<MatchResultResponse>>

    suspend fun getMatchStatus(matchId: Long): NetworkV1Bundle<MatchStatusRequest, MatchStatusResponse>

    /**
     * Each Pair holds a match id first and a sport id second, so one call covers several matches;
     * the reply is a list of statuses.
     */
    suspend fun getMatchStatuses(matchAndSportIds: List<Pair<Long, Int>>): NetworkV1Bundle<MatchStatusesRequest, List<MatchStatusResponse>>

    /**
     * time is optional and defaults to null, unlike getChamps, where time is a required Int.
     */
    suspend fun getMatches(
        sportId: Int,
        isLive: Boolean,
        champId: Long,
        time: Int? = null,
    ): NetworkV1Bundle<MatchesRequest, MatchesResponse>

    suspend fun getMatchesResults(
        date: String,
        sportId: Int,
    ): NetworkV1Bundle<MatchesResultsRequest, List<MatchesResultsResponse>>
}
