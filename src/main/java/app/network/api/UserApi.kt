package app.network.api

import app.payload.ClientRegistration
import app.payload.TypedLoginRequest
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.Headers as k_2
import retrofit2.http.POST as o_2

interface UserApi {

    /**
     * Unlike storeUser, logout sends no session headers.
     */
    @o_2("/api/users/logout")
    suspend fun logout(
        @a_2 request: TypedLoginRequest,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    )

    /**
     * Both headers name phone, email and phone_last4, one for the request and one for the
     * response.
     */
    @k_2(
        "X-INTERNAL-HREQJF: phone,email,phone_last4",
        "X-INTERNAL-HRESPJF: phone,email,phone_last4"
    )
    @o_2("/api/mobile/v2/user/store")
    suspend fun storeUser(
        @a_2 request: ClientRegistration,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String,
        @i_2("X-Login") headerLogin: String,
        @i_2("X-Auth") headerAuthToken: String,
        @i_2("X-Session") headerSessionHash: String
    )
}
