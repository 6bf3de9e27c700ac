package app.devicetoken

import app.registration.DeviceRegistration
import app.match.ApiResult
import app.match.SessionData
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface DeviceTokenApi {

    /**
     * The fixed header tags the call type. The request id is supplied per call, and the session
     * data may be null.
     */
    @Headers("X-INTERNAL-HREQJF: device_token")
    @POST("/api/user/devicetoken/getsession/")
    suspend fun requestDeviceSession(
        @Body request: DeviceRegistration,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): ApiResult<SessionData>

}
