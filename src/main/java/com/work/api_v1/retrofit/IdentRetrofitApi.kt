/*
 * Declares a single suspend POST to /api/user/ident that sends an IdentRequest and decodes an
 * OlimpResponse of IdentResponse.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.IdentRequest
import com.work.api_v1.model.IdentResponse
import com.work.api_v1.model.OlimpResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API для идентификации пользователя
 */
interface IdentRetrofitApi {
    @POST("/api/user/ident")
    suspend fun identification(
        @Body request: IdentRequest
    ): OlimpResponse<IdentResponse>
}
