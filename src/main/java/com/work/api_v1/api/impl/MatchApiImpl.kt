/*
 * Implements the match network calls. Each method builds a request body inside doRequest from
 * BaseApiImpl, lets the body take values from networkProvider, sets its own parameters, sends it
 * through MatchRetrofitApi, and returns the body paired with the response data.
 * throwIfErrorInResponse always runs before the data is read. A missing data field either throws
 * NoResponseDataException or falls back to an empty default, depending on the method. Only
 * getMatchStatuses asks doRequest for auth and checks the session itself.
 */
package com.work.api_v1.api.impl

import com.work.api_common.exceptions.NoResponseDataException
import com.work.api_common.exceptions.NotAuthException
import com.work.api_v1.NetworkEnvironment
import com.work.api_v1.api.MatchApi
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
import com.work.api_v1.retrofit.MatchRetrofitApi

/**
 * Passes the environment to BaseApiImpl, which supplies the doRequest and networkProvider used by
 * every method.
 */
class MatchApiImpl(
    networkEnvironment: NetworkEnvironment,
    private val matchRetrofitApi: MatchRetrofitApi,
) : BaseApiImpl(networkEnvironment), MatchApi {

    override suspend fun getMatches(sportId: Int, isLive: Boolean, champId: Long, time: Int?): NetworkV1Bundle<MatchesRequest, MatchesResponse> {
        return doRequest(isAuth = false) {
            val body = MatchesRequest().apply {
                apply(networkProvider)
                // The live flag is sent as an integer, 1 or 0, not as a boolean.
                this.isLive = if (isLive) 1 else 0
                this.sportId = sportId
                this.champId = champId
                // The time filter is only sent for non-live requests. A live request always sends
                // null, whatever time was passed.
                this.time = if (isLive) null else time
            }
            val request = matchRetrofitApi.getMatches(body)
            // Errors are checked before the data is read, so an error response throws instead of
            // being treated as missing data.
            throwIfErrorInResponse(request)
            // Here, unlike the status-list and results calls, a missing data field is a failure
            // and not an empty result.
            val responseBody = request.data ?: throw NoResponseDataException
            return@doRequest Pair(body, responseBody)
        }
    }

    override suspend fun getMatchResult(matchId: Long): NetworkV1Bundle<MatchResultRequest, List<MatchResultResponse>> {
        return doRequest(isAuth = false) {
            val body = MatchResultRequest().apply {
                apply(networkProvider)
                this.matchId = matchId
            }
            val request = matchRetrofitApi.getMatchResult(body)
            throwIfErrorInResponse(request)
            val responseBody = request.data ?: throw NoResponseDataException
            return@doRequest Pair(body, responseBody)
        }

    }

    override suspend fun getMatchStatus(matchId: Long): NetworkV1Bundle<MatchStatusRequest, MatchStatusResponse> {
        return doRequest(isAuth = false) {
            val body = MatchStatusRequest().apply {
                apply(networkProvider)
                this.matchId = matchId
            }
            val request = matchRetrofitApi.getMatchStatus(body)
            throwIfErrorInResponse(request)
            val responseBody = request.data ?: throw NoResponseDataException
            return@doRequest Pair(body, responseBody)
        }
    }

    override suspend fun getMatchStatuses(matchAndSportIds: List<Pair<Long, Int>>): NetworkV1Bundle<MatchStatusesRequest, List<MatchStatusResponse>> {
        // The last index tells the loop where to stop adding commas. For an empty list it is -1,
        // no element is appended, and the argument is "[]".
        val lastIndex = matchAndSportIds.lastIndex
        // Encoded as [[matchId,sportId],[matchId,sportId],...]
        val requestArgument = buildString {
            append("[")
            matchAndSportIds.forEachIndexed { index, (id, sportId) ->
                append("[$id,$sportId]")
                // For example, [(10, 1), (20, 2)] builds "[[10,1],[20,2]]", with no trailing
                // comma.
                if (index != lastIndex) {
                    append(",")
                }
            }
            append("]")
        }
        return doRequest(isAuth = true) {
            // The body is created reflectively with Class.newInstance, which needs an accessible
            // no-argument constructor.
            val body = MatchStatusesRequest::class.java.newInstance().apply {
                val sessionId = networkProvider.getSession()
                // The session is checked before the body is filled, so a null or empty session
                // throws NotAuthException and no request is sent.
                if (sessionId.isNullOrEmpty()) throw NotAuthException
                apply(networkProvider)
                matchIds = requestArgument
            }
            val request = matchRetrofitApi.getMatchStatuses(body)

            throwIfErrorInResponse(request)
            // Missing data becomes an empty list, so callers cannot tell "no statuses" apart from
            // "no data field".
            val responseBody = request.data ?: arrayListOf()
            return@doRequest Pair(body, responseBody)
        }
    }

    override suspend fun getMatchesResults(
        date: String,
        sportId: Int,
    ): NetworkV1Bundle<MatchesResultsRequest, List<MatchesResultsResponse>> {
        return doRequest(isAuth = false) {
            val body = MatchesResultsRequest().apply {
                apply(networkProvider)
                this.date = date
                this.sportId = sportId
            }
            val request = matchRetrofitApi.getMatchesResults(body)
            throwIfErrorInResponse(request)
            // Like the status list, missing data yields an empty list rather than an exception.
            val responseBody = request.data ?: arrayListOf()
            return@doRequest Pair(body, responseBody)
        }
    }

    override suspend fun searchMatches(query: String): NetworkV1Bundle<SearchMatchesRequest, SearchMatchesResponse> {
        return doRequest(isAuth = false) {
            val body = SearchMatchesRequest().apply {
                apply(networkProvider)
                this.query = query
            }
            val request = matchRetrofitApi.searchMatches(body)
            throwIfErrorInResponse(request)
            // Missing data is replaced by a default-constructed SearchMatchesResponse, so search
            // never throws NoResponseDataException.
            val responseBody = request.data ?: SearchMatchesResponse()
            return@doRequest Pair(body, responseBody)
        }
    }
}
