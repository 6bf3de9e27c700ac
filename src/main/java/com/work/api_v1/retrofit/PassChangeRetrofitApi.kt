/*
 * Sends a PassChangeRequest to a path without a leading slash, which Retrofit resolves against the
 * base URL's path. The payload is typed as Any.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.OlimpResponse
import com.work.api_v1.model.PassChangeRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * API для смены пароля
 */
interface PassChangeRetrofitApi {
    @POST("api/user/passchange")
    suspend fun changePassword(
        @Body request: PassChangeRequest
    ): OlimpResponse<Any>
}
