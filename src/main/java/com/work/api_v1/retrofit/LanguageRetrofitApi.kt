/*
 * Declares one suspend POST to /api/langs; the LanguageRequest goes in the body and the reply
 * decodes into OlimpResponse of LanguageResponse.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.LanguageRequest
import com.work.api_v1.model.LanguageResponse
import com.work.api_v1.model.OlimpResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API для языков API
 */
interface LanguageRetrofitApi {
    @POST("/api/langs")
    suspend fun getLanguages(@Body request: LanguageRequest): OlimpResponse<LanguageResponse>
}
