package app.network.api

import app.api.MessageResponse
import app.payload.PhoneLogin
import retrofit2.http.Body as a_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2

interface PushAuthorizationApi {

    /**
     * A suspending call that takes the phone login as its body plus the request id.
     */
    @o_2("/api/mobile/v2/push/authorization")
    suspend fun authorizePush(
        @a_2 request: PhoneLogin,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    ): MessageResponse
}
