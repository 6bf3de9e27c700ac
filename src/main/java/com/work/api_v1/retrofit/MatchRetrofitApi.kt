/*
 * Declares six suspend POST calls for match data: single and bulk results, match lists, single and
 * bulk statuses, and search. Each takes its own request model and decodes into OlimpResponse, and
 * the bulk result and status calls wrap a list. Retrofit throws HttpException for a non-2xx reply
 * rather than returning it.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.MatchResultRequest
import com.work.api_v1.model.MatchResultResponse
import com.work.api_v1.model.MatchStatusRequest
import com.work.api_v1.model.MatchStatusResponse
import com.work.api_v1.model.MatchStatusesRequest
import com.work.api_v1.model.MatchesRequest
import com.work.api_v1.model.MatchesResponse
import com.work.api_v1.model.MatchesResultsRequest
import com.work.api_v1.model.MatchesResultsResponse
import com.work.api_v1.model.OlimpResponse
import com.work.api_v1.model.SearchMatchesRequest
import com.work.api_v1.model.SearchMatchesResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * getMatchStatus and getMatchStatuses decode the same MatchStatusResponse model, one as a single
 * object and one as a list. A change to that model therefore affects both calls.
 */
interface MatchRetrofitApi {
    // Получить результат конкретного матча
    @POST("/api/matchresult")
    suspend fun getMatchResult(
        @Body request: MatchResultRequest
    ): OlimpResponse<List<MatchResultResponse>>

    // Получить результаты матчей
    @POST("/api/results")
    suspend fun getMatchesResults(
        @Body request: MatchesResultsRequest
    ): OlimpResponse<List<MatchesResultsResponse>>

    // Получить матчи
    @POST("/api/matches")
    suspend fun getMatches(
        @Body request: MatchesRequest
    ): OlimpResponse<MatchesResponse>

    // Получить статус матча
    @POST("/api/match_status")
    suspend fun getMatchStatus(
        @Body request: MatchStatusRequest
    ): OlimpResponse<MatchStatusResponse>

    // Получить статус всех матчей
    @POST("/api/match_status/all")
    suspend fun getMatchStatuses(
        @Body request: MatchStatusesRequest
    ): OlimpResponse<List<MatchStatusResponse>>

    // Поиск матчей
    @POST("/api/search")
    suspend fun searchMatches(
        @Body request: SearchMatchesRequest
    ): OlimpResponse<SearchMatchesResponse>
}
