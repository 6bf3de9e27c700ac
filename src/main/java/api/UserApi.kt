/*
 * Declares thirteen suspend Retrofit POST calls under api/user/, covering messages, device tokens,
 * passwords and in/out history. Each call sends its own body type with the caller's
 * X-INTERNAL-REQUEST-ID header and returns ApiResult. Four calls carry a fixed HREQJF header.
 */
package api

import api.request.DeviceTokenRequest
import api.request.IdRequest
import api.request.IdSessionPlatform
import api.request.PasswordChangeRequest
import api.request.PasswordResetRequest
import api.request.SessionDeviceToken
import api.request.SessionDeviceTokenAlt
import api.request.SessionLangRequest
import api.request.SessionPlatform
import api.request.SessionPlatformRequest2
import api.request.TypeSessionRequest
import api.request.UserSessionRequest
import app.match.ApiResult
import app.match.AssignedResponse
import api.InOutBackResult
import api.InOutLtolBackResult
import api.MessageResult
import api.MessagesCountResult
import app.match.SessionData
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserApi {

    /**
     * The balance comes back as a plain String inside ApiResult, so any numeric parsing falls to
     * the caller.
     */
    @POST("/api/user/balance/")
    suspend fun getBalance(
        @Body request: SessionLangRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<String>

    /**
     * The body is SessionPlatformRequest2, which is a separate type from the SessionPlatform body
     * used by markAllMessagesRead.
     */
    @POST("/api/user/messages/count/")
    suspend fun getMessagesCount(
        @Body request: SessionPlatformRequest2,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<MessagesCountResult>

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL path. The
     * HREQJF header lists code, telnum and new_password.
     */
    @Headers("X-INTERNAL-HREQJF: code,telnum,new_password")
    @POST("api/user/changepassbycode/")
    suspend fun changePasswordByCode(
        @Body request: PasswordResetRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Any>

    /**
     * The body is a TypeSessionRequest. The result is a list of MessageResult.
     */
    @POST("/api/user/messages/")
    suspend fun getMessages(
        @Body request: TypeSessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<List<MessageResult>>

    /**
     * The assign, getsession and delete calls all live under /api/user/devicetoken/, and all three
     * carry the same device_token HREQJF header. Assign sends SessionDeviceTokenAlt and returns
     * AssignedResponse.
     */
    @Headers("X-INTERNAL-HREQJF: device_token")
    @POST("/api/user/devicetoken/assign/")
    suspend fun assignDeviceToken(
        @Body request: SessionDeviceTokenAlt,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<AssignedResponse>

    /**
     * The body is IdSessionPlatform. The payload is untyped Any, unlike markAllMessagesRead, which
     * returns a String.
     */
    @POST("/api/user/messages/read/")
    suspend fun markMessagesRead(
        @Body request: IdSessionPlatform,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Any>

    /**
     * The body is a bare IdRequest with no session type in its name. The call returns
     * InOutLtolBackResult.
     */
    @POST("/api/user/inout/ltolback/")
    suspend fun getInOutLtolBack(
        @Body request: IdRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<InOutLtolBackResult>

    /**
     * The body is a DeviceTokenRequest, with no session in its type, and the call returns
     * SessionData.
     */
    @Headers("X-INTERNAL-HREQJF: device_token")
    @POST("/api/user/devicetoken/getsession/")
    suspend fun getDeviceSession(
        @Body request: DeviceTokenRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<SessionData>

    /**
     * The body is SessionDeviceToken, not the Alt variant used by assign. The result is untyped.
     */
    @Headers("X-INTERNAL-HREQJF: device_token")
    @POST("/api/user/devicetoken/delete/")
    suspend fun deleteDeviceToken(
        @Body request: SessionDeviceToken,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Any>

    /**
     * The path is relative, like changePasswordByCode. The HREQJF header lists passwr and
     * new_passw.
     */
    @Headers("X-INTERNAL-HREQJF: passwr,new_passw")
    @POST("api/user/passchange/")
    suspend fun changePassword(
        @Body request: PasswordChangeRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<Any>

    /**
     * The body is UserSessionRequest, and the result is InOutBackResult.
     */
    @POST("/api/user/inout/back/")
    suspend fun getInOutBack(
        @Body request: UserSessionRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<InOutBackResult>

    /**
     * The body is SessionPlatform. The result is a String inside ApiResult.
     */
    @POST("/api/user/messages/mark_all_as_read/")
    suspend fun markAllMessagesRead(
        @Body request: SessionPlatform,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
    ): ApiResult<String>
}
