/*
 * Declares one suspend POST to a relative path for SMS registration. It sends
 * RegisterByPhoneRequest and decodes an OlimpResponse of RegisterByPhoneResponse.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.OlimpResponse
import com.work.api_v1.model.RegisterByPhoneRequest
import com.work.api_v1.model.RegisterByPhoneResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API для регистрации по номеру телефона
 */
interface RegisterRetrofitApi {
    @POST("api/smsregistration")
    suspend fun smsRegistration(
        @Body request: RegisterByPhoneRequest
    ): OlimpResponse<RegisterByPhoneResponse>
}
