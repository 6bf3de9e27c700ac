/*
 * Declares two suspend Retrofit POST calls for phone sign-in. Each takes a request body and a
 * caller-supplied X-INTERNAL-REQUEST-ID header, and each returns its payload inside an ApiResult
 * wrapper.
 */
package api

import api.request.CodePhoneRequest
import api.request.PhoneRegistrationRequest
import app.match.ApiResult
import app.match.MessageRef
import app.match.SessionToken
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthApi {

    /**
     * Retrofit sends this fixed header on every call, alongside the per-call request id. Its value
     * lists a single name, code.
     */
    @Headers("X-INTERNAL-HREQJF: code")
    @POST("/api/user/authorizebycode/")
    suspend fun authorizeByCode(
        @Body request: CodePhoneRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<SessionToken>

    /**
     * X-Device is nullable. Retrofit leaves out a header whose value is null, so a call without
     * device data sends no X-Device header at all.
     */
    @Headers("X-INTERNAL-HREQJF: h_app_id,g_hash_token,h_hash_token")
    @POST("/api/user/sendcode/send2/")
    suspend fun sendCode(
        @Body request: PhoneRegistrationRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Header("X-Device") xDeviceHeader: String?,
    ): ApiResult<MessageRef>
}
