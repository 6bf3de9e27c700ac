package api

import api.request.LoginRequest
import api.request.SessionLangRequest
import api.request.SessionPlatformLangBeta
import app.match.ApiResult
import app.match.UserInfo
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Headers

interface LoginRetrofitApi {

    @Headers("X-INTERNAL-HREQJF: login,password")
    @POST("/api/autorize/")
    suspend fun login(
        @Body request: LoginRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<UserInfo>

    /**
     * Signs in again with a session already held: the reply is the same user info as login's.
     */
    @POST("/api/user/info/")
    suspend fun sessionLogin(
        @Body request: SessionPlatformLangBeta,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<UserInfo>

    /**
     * The balance comes back as a String, not a number.
     */
    @POST("/api/user/balance/")
    suspend fun getBalance(
        @Body request: SessionLangRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<String>
}
