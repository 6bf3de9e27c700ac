/*
 * Retrofit contract that posts a LoginSession to the auth endpoint with a request id header and
 * suspends until an AuthResponse is decoded.
 */
package app.network.api

import app.api.AuthResponse
import app.payload.LoginSession
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {

    @POST("/api/mobile/v2/auth")
    suspend fun authenticate(
        @Body request: LoginSession,
        @Header("X-INTERNAL-REQUEST-ID") requestId: String
    ): AuthResponse
}
