/*
 * Declares the phone-based password recovery calls. Two methods post to the same api/user/recover
 * path and differ only in request type, so the overload the caller picks decides the JSON sent.
 * The two SMS calls use separate paths, and only checkSms decodes a typed response; the others
 * return an Any payload.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.OlimpResponse
import com.work.api_v1.model.RecoveryByPhoneCheckSmsRequest
import com.work.api_v1.model.RecoveryByPhoneCheckSmsResponse
import com.work.api_v1.model.RecoveryByPhoneIntent1Request
import com.work.api_v1.model.RecoveryByPhoneIntent2Request
import com.work.api_v1.model.RecoveryByPhoneRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API для восстановления пароля по номеру телефона
 */
interface RecoveryRetrofitApi {
    @POST("api/user/recover")
    suspend fun recoveryByPhoneIntent(
        @Body request: RecoveryByPhoneIntent2Request
    ): OlimpResponse<Any>

    @POST("api/user/recover")
    suspend fun recoveryByPhoneIntentRepeat(
        @Body request: RecoveryByPhoneIntent1Request
    ): OlimpResponse<Any>

    @POST("api/user/recover/checksms")
    suspend fun recoveryByPhone(
        @Body request: RecoveryByPhoneRequest
    ): OlimpResponse<Any>

    @POST("api/user/recover/checkonlysms")
    suspend fun checkSms(
        @Body request: RecoveryByPhoneCheckSmsRequest
    ): OlimpResponse<RecoveryByPhoneCheckSmsResponse>
}
