package api

import api.request.EmailChangeRequest
import api.request.EmailChangeCodesRequest
import api.request.PlatformSessionLang
import app.match.ApiResult
import app.match.StatusResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Headers

interface EmailRetrofitApi {

    /**
     * Replaces the address, with the codes sent to the old and the new one.
     */
    @Headers("X-INTERNAL-HREQJF: email_new,code_old,code_new")
    @POST("/api/user/email/change/")
    suspend fun change(
        @Body request: EmailChangeCodesRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<StatusResponse>

    @Headers("X-INTERNAL-HREQJF: email_new,code")
    @POST("/api/user/email/set/")
    suspend fun changeEmail(
        @Body request: EmailChangeRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<StatusResponse>

    /**
     * Sends the confirmation code to the address again; true when it went out.
     */
    @Headers("X-INTERNAL-HREQJF: email")
    @POST("/api/user/email/verify/")
    suspend fun verifyEmail(
        @Body request: PlatformSessionLang,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Boolean>
}
