package app.network.api

import app.api.AccessTokenResponse
import app.payload.LoginBundle
import retrofit2.http.Body as a_2
import retrofit2.http.GET as f_2
import retrofit2.http.Header as i_2
import retrofit2.http.POST as o_2
import retrofit2.http.Query as t_2

interface LiveChatApi {

    /**
     * login is nullable, while bundle_id is always sent.
     */
    @f_2("/api/mobile/livechat/customer")
    suspend fun getLiveChatCustomer(
        @t_2("login") login: String?,
        @t_2("bundle_id") bundleId: String,
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String
    ): AccessTokenResponse

    /**
     * The request id comes before the body here, unlike the other calls.
     */
    @o_2("/api/mobile/livechat/customer/token/refresh")
    suspend fun refreshLiveChatToken(
        @i_2("X-INTERNAL-REQUEST-ID") requestId: String,
        @a_2 request: LoginBundle
    ): AccessTokenResponse
}
