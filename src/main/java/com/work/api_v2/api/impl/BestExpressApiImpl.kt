/*
 * Fetches the best-express leaderboard through the Retrofit interface and runs the call inside
 * makeRequest, with the error interceptors handed to BaseApiImpl at construction.
 */
package com.work.api_v2.api.impl

import com.work.api_common.interceptor.ErrorInterceptor
import com.work.api_v2.api.BestExpressApi
import com.work.api_v2.model.LeaderBoardResponse
import com.work.api_v2.retrofit.BestExpressRetrofitApi

internal class BestExpressApiImpl(
    errorInterceptors: List<ErrorInterceptor>,
    private val bestExpressRetrofitApi: BestExpressRetrofitApi
) : BaseApiImpl(
    errorInterceptors
), BestExpressApi {

    /**
     * The filters are passed through as given, with no checks or defaults here.
     */
    override suspend fun getLeaderBoardList(
        session: String?,
        year: String?,
        month: String?,
        day: String?,
        location: String?,
    ): List<LeaderBoardResponse> {
        // Failures go through makeRequest, so callers see OlimpNetworkException for HTTP errors
        // after the interceptors run.
        return makeRequest {
            // orEmpty turns a null body into an empty list, matching the non-null return type.
            bestExpressRetrofitApi.getLeaderBoard(
                session = session,
                year = year,
                month = month,
                day = day,
                location = location
            ).orEmpty()
        }
    }

}
