package app.network.api

import app.payload.SessionToken
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

interface TvAuthApi {

    /**
     * The session token goes as the body, and no return type is declared.
     */
    @o_2("/api/videohub/auth/set")
    suspend fun setTvAuth(
        @a_2 request: SessionToken,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    )
}
