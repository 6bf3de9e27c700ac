/*
 * Builds the version-two network scope: each Retrofit instance creates its service proxy, which is
 * wrapped in an implementation that shares the same error interceptor list, so both APIs report
 * failures to the same handlers.
 */
package com.work.api_v2

import com.work.api_common.interceptor.ErrorInterceptor
import com.work.api_v2.api.BestExpressApi
import com.work.api_v2.api.EuroDriveApi
import com.work.api_v2.api.impl.BestExpressApiImpl
import com.work.api_v2.api.impl.EuroDriveApiImpl
import com.work.api_v2.retrofit.BestExpressRetrofitApi
import com.work.api_v2.retrofit.EuroDriveRetrofitApi
import retrofit2.Retrofit

/**
 * Both API implementations are built once, at construction, and are held for the life of this
 * object.
 */
internal class NetworkCore(
    euroDriveApiRetrofit: Retrofit,
    bestExpressApiRetrofit: Retrofit,
    errorInterceptors: List<ErrorInterceptor>
) : NetworkScopeV2 {
    override val bestExpressApi: BestExpressApi = BestExpressApiImpl(
        errorInterceptors = errorInterceptors,
        bestExpressRetrofitApi = bestExpressApiRetrofit.create(BestExpressRetrofitApi::class.java)
    )
    override val euroDriveApi: EuroDriveApi = EuroDriveApiImpl(
        errorInterceptors = errorInterceptors,
        euroDriveRetrofitApi = euroDriveApiRetrofit.create(EuroDriveRetrofitApi::class.java)
    )
}
