package com.work.api_v2.api

import com.work.api_common.exceptions.OlimpNetworkException
import com.work.api_v2.model.LeaderBoardResponse

interface BestExpressApi {
    /**
     * Every filter is nullable. Failures surface as OlimpNetworkException, declared for Java
     * callers.
     */
    @Throws(OlimpNetworkException::class)
    suspend fun getLeaderBoardList(
        session: String?,
        year: String?,
        month: String?,
        day: String?,
        location: String?,
    ): List<LeaderBoardResponse>
}
