package api

import api.request.SessionPlatformLang
import app.match.ApiResult
import app.match.PaymentMethodData
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PaymentRetrofitApi {

    /**
     * The payment systems the user may deposit with.
     */
    @POST("/api/pay/in/list/")
    suspend fun getDepositMethods(
        @Body request: SessionPlatformLang,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Map<String, PaymentMethodData>>

    /**
     * The payment systems the user may withdraw with.
     */
    @POST("/api/pay/out/list/")
    suspend fun getWithdrawMethods(
        @Body request: SessionPlatformLang,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Map<String, PaymentMethodData>>
}
