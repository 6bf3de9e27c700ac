/*
 * Fetches a captcha as a raw ResponseBody with no model decoding; without @Streaming, Retrofit
 * buffers the whole body in memory before returning.
 */
package com.work.api_v1.retrofit

import com.work.api_v1.model.CaptchaRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

interface CaptchaRetrofitApi {
    @POST("/api/user/capcha")
    suspend fun getCaptcha(
        @Body req: CaptchaRequest
    ): ResponseBody
}
