/*
 * Declares pay-in and pay-out list calls that share PayListRequest and PayListResponse and differ
 * only in path. Both paths have no leading slash, so they resolve relative to the base URL.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.OlimpResponse
import com.work.api_v1.model.PayListRequest
import com.work.api_v1.model.PayListResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API для платежей
 */
interface PaymentRetrofitApi {
    @POST("api/pay/in/list")
    suspend fun getPayInList(
        @Body request: PayListRequest
    ): OlimpResponse<PayListResponse>

    @POST("api/pay/out/list")
    suspend fun getPayOutList(
        @Body request: PayListRequest
    ): OlimpResponse<PayListResponse>
}
