/*
 * Declares suspending calls for winners, the user's coupons, their count and search, and the promo
 * time range, with each declared to throw OlimpNetworkException.
 */
package com.work.api_v2.api

import com.work.api_common.exceptions.OlimpNetworkException
import com.work.api_v2.model.EuroDriveMyCouponsResponse
import com.work.api_v2.model.EuroDriveResultsResponse
import com.work.api_v2.model.EuroDriveTimeRangeResponse

interface EuroDriveApi {
    @Throws(OlimpNetworkException::class)
    suspend fun getWinners(
        location: String,
        langId: Int,
    ): EuroDriveResultsResponse

    /**
     * page and pageSize may be null, and toWeek defaults to null, so callers may leave it out.
     */
    @Throws(OlimpNetworkException::class)
    suspend fun getMyCoupons(
        location: String,
        session: String,
        page: Int?,
        pageSize: Int?,
        toWeek: Int? = null,
    ): EuroDriveMyCouponsResponse

    /**
     * from and to are nullable strings, and the result is a plain count rather than a response
     * model.
     */
    @Throws(OlimpNetworkException::class)
    suspend fun getMyCouponsCount(
        location: String,
        session: String,
        from: String?,
        to: String?,
    ): Int

    @Throws(OlimpNetworkException::class)
    suspend fun searchMyCoupons(
        location: String,
        session: String,
        query: String,
    ): EuroDriveMyCouponsResponse

    @Throws(OlimpNetworkException::class)
    suspend fun getPromoTimeRange(
        location: String,
    ): EuroDriveTimeRangeResponse
}
