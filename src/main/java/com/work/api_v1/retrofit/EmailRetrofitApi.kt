/*
 * Declares three suspend POST calls under /api/user/email for setting, verifying and changing the
 * email. Each has its own request and response model wrapped in OlimpResponse.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.ChangeEmailRequest
import com.work.api_v1.model.ChangeEmailResponse
import com.work.api_v1.model.OlimpResponse
import com.work.api_v1.model.SetEmailRequest
import com.work.api_v1.model.SetEmailResponse
import com.work.api_v1.model.VerifyEmailRequest
import com.work.api_v1.model.VerifyEmailResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API для работы с email
 */
interface EmailRetrofitApi {
    /**
     * The return type is the decoded body rather than Response, so Retrofit throws HttpException
     * on a non-2xx status instead of returning it.
     */
    @POST("/api/user/email/set")
    suspend fun setEmail(
        @Body request: SetEmailRequest
    ): OlimpResponse<SetEmailResponse>

    @POST("/api/user/email/verify")
    suspend fun verifyEmail(
        @Body request: VerifyEmailRequest
    ): OlimpResponse<VerifyEmailResponse>

    @POST("/api/user/email/change")
    suspend fun changeEmail(
        @Body request: ChangeEmailRequest
    ): OlimpResponse<ChangeEmailResponse>
}
