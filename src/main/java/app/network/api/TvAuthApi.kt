package app.network.api

import app.payload.SessionToken
import ja0.a_2
import ja0.i_2
import ja0.o_2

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
