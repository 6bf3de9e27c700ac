/*
 * Retrofit contract for user logout and profile storage: storeUser needs the X-Login, X-Auth and
 * X-Session credentials, while logout sends only a request id.
 */
package app.network.api

import app.payload.ClientRegistration
import app.payload.TypedLoginRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserApi {

    @POST("/api/users/logout")
    suspend fun logout(
        @Body request: TypedLoginRequest,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    )

    /**
     * Fixed headers name phone, email and phone_last4, one header for the request and one for the
     * response.
     */
    @Headers(
        "X-INTERNAL-HREQJF: phone,email,phone_last4",
        "X-INTERNAL-HRESPJF: phone,email,phone_last4"
    )
    @POST("/api/mobile/v2/user/store")
    suspend fun storeUser(
        @Body request: ClientRegistration,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String,
        @Header("X-Login") headerLogin: String,
        @Header("X-Auth") headerAuthToken: String,
        @Header("X-Session") headerSessionHash: String
    )
}
