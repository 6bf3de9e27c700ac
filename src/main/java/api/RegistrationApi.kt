/*
 * Declares one suspend Retrofit POST call that sends a RegistrationRequest and returns a
 * RegisterResponse inside ApiResult.
 */
package api

import api.request.RegistrationRequest
import app.match.ApiResult
import api.RegisterResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface RegistrationApi {

    /**
     * Both fixed headers go on every call. HREQJF lists code, pwd and birthdate, and HRESPJF lists
     * user_ssid.
     */
    @Headers(
        "X-INTERNAL-HREQJF: code,pwd,birthdate",
        "X-INTERNAL-HRESPJF: user_ssid",
    )
    @POST("/api/user/registrationbycode/")
    suspend fun registerByCode(
        @Body request: RegistrationRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<RegisterResponse>
}
