package com.work.api_v2.api.impl

import com.work.api_common.interceptor.ErrorInterceptor
import com.work.api_v2.api.DalvaZaApi
import com.work.api_v2.model.LeaderBoardResponse
import com.work.api_v2.retrofit.DalvaZaRetrofitApi

internal class DalvaZaApiImpl(
    errorInterceptors: List<ErrorInterceptor>,
    private val dalvaZaRetrofitApi: DalvaZaRetrofitApi
) : BaseApiImpl(
    errorInterceptors
), DalvaZaApi {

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
            dalvaZaRetrofitApi.getLeaderBoard(
                session = session,
                year = year,
                month = month,
                day = day,
                location = location
            ).orEmpty()
        }
    }

}
