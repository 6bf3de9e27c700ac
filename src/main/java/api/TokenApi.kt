/*
 * Declares one suspend Retrofit POST call that sends a DeviceInfoRequest to /api/user/settoken/.
 */
package api

import api.request.DeviceInfoRequest
import app.match.ApiResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface TokenApi {

    /**
     * The result is typed ApiResult<Any>, so callers can check the wrapper but get no typed
     * payload.
     */
    @Headers("X-INTERNAL-HREQJF: token,fcm_token")
    @POST("/api/user/settoken/")
    suspend fun setToken(
        @Body request: DeviceInfoRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Any>
}
