package api

import api.request.DataTypePlatformRequest
import api.request.PhoneCaptchaRequest
import api.request.PhoneSmsCodeRequest
import api.request.PhoneSmsPasswordRequest
import api.impl.EmptyResponse
import app.match.ApiResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Headers

interface RecoveryRetrofitApi {

    /**
     * Asks for a recovery code to be sent to the phone.
     */
    @Headers("X-INTERNAL-HREQJF: data,capcha_code,capcha_token")
    @POST("/api/user/recover/")
    suspend fun recoveryIntent(
        @Body request: PhoneCaptchaRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<EmptyResponse>

    @POST("/api/user/recover/")
    suspend fun repeatRecoveryIntent(
        @Body request: DataTypePlatformRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Any>

    /**
     * Checks the code alone, before a new password is chosen.
     */
    @Headers("X-INTERNAL-HREQJF: smscode")
    @POST("/api/user/recover/checkonlysms/")
    suspend fun checkSms(
        @Body request: PhoneSmsCodeRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<SmsCheckResult>

    /**
     * Sets the new password with the code; the reply is the new session.
     */
    @Headers("X-INTERNAL-HREQJF: smscode,pass,passre")
    @POST("/api/user/recover/checksms/")
    suspend fun startRecovery(
        @Body request: PhoneSmsPasswordRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<String>
}
