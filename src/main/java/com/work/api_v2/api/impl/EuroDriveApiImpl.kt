/*
 * Forwards each EuroDriveApi call to the matching EuroDriveRetrofitApi method and returns its
 * response unchanged. Every method handles failure the same way: the caught throwable goes through
 * peekOlimpNetworkException, the result is passed to each interceptor in list order, and then that
 * same error is thrown, so callers never receive a fallback value.
 */
package com.work.api_v2.api.impl

import com.work.api_common.interceptor.ErrorInterceptor
import com.work.api_v2.api.EuroDriveApi
import com.work.api_v2.model.EuroDriveMyCouponsResponse
import com.work.api_v2.model.EuroDriveResultsResponse
import com.work.api_v2.model.EuroDriveTimeRangeResponse
import com.work.api_v2.retrofit.EuroDriveRetrofitApi

/**
 * The interceptor list is handed to BaseApiImpl, and the handlers below read errorInterceptors
 * from there.
 */
internal class EuroDriveApiImpl(
    errorInterceptors: List<ErrorInterceptor>,
    private val euroDriveRetrofitApi: EuroDriveRetrofitApi
) : BaseApiImpl(errorInterceptors), EuroDriveApi {

    override suspend fun getWinners(location: String, langId: Int): EuroDriveResultsResponse = runCatching {
        euroDriveRetrofitApi.getWinners(location, langId)
    }.getOrElse {
        // Every interceptor sees the error before it is rethrown
        val error = it.peekOlimpNetworkException()
        errorInterceptors.forEach { interceptor -> interceptor.proceed(error) }
        throw error
    }

    /**
     * The query string is sent to searchCoupons as given and yields the same response type as
     * getMyCoupons.
     */
    override suspend fun searchMyCoupons(location: String, session: String, query: String): EuroDriveMyCouponsResponse = runCatching {
        euroDriveRetrofitApi.searchCoupons(location, session, query)
    }.getOrElse {
        val error = it.peekOlimpNetworkException()
        errorInterceptors.forEach { interceptor -> interceptor.proceed(error) }
        throw error
    }

    override suspend fun getPromoTimeRange(location: String): EuroDriveTimeRangeResponse = runCatching {
        euroDriveRetrofitApi.getPromoTimeRange(location)
    }.getOrElse {
        val error = it.peekOlimpNetworkException()
        errorInterceptors.forEach { interceptor -> interceptor.proceed(error) }
        throw error
    }

    override suspend fun getMyCoupons(
        location: String,
        session: String,
        page: Int?,
        pageSize: Int?,
        toWeek: Int?
    ): EuroDriveMyCouponsResponse = runCatching {
        // A null page, pageSize or toWeek is passed straight to getMyCouponsByWeek, which decides
        // how it is sent.
        euroDriveRetrofitApi.getMyCouponsByWeek(location, session, page, pageSize, toWeek)
    }.getOrElse {
        val error = it.peekOlimpNetworkException()
        errorInterceptors.forEach { interceptor -> interceptor.proceed(error) }
        throw error
    }

    override suspend fun getMyCouponsCount(
        location: String,
        session: String,
        from: String?,
        to: String?
    ): Int = runCatching {
        // The count has no default on failure; an error always ends in the throw below.
        euroDriveRetrofitApi.getMyCouponsCount(location, session, from, to)
    }.getOrElse {
        val error = it.peekOlimpNetworkException()
        errorInterceptors.forEach { interceptor -> interceptor.proceed(error) }
        throw error
    }
}
