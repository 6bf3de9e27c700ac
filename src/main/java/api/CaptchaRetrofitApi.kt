package api

import api.request.CaptchaRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface CaptchaRetrofitApi {

    /**
     * The captcha image itself; the caller reads the raw body.
     */
    @POST("/api/user/capcha/")
    suspend fun getCaptcha(
        @Body request: CaptchaRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ResponseBody
}
