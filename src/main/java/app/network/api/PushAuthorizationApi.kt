/*
 * Retrofit contract that posts a PhoneLogin to the push authorization endpoint with a request id
 * header and decodes a MessageResponse.
 */
package app.network.api

import app.api.MessageResponse
import app.payload.PhoneLogin
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PushAuthorizationApi {

    @POST("/api/mobile/v2/push/authorization")
    suspend fun authorizePush(
        @Body request: PhoneLogin,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): MessageResponse
}
