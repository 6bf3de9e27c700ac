package app.network.api

import app.api.AuthResponse
import app.payload.LoginSession
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

interface AuthApi {

    /**
     * The session goes as the body. The caller supplies the request id header.
     */
    @o_2("/api/mobile/v2/auth")
    suspend fun authenticate(
        @a_2 request: LoginSession,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    ): AuthResponse
}
