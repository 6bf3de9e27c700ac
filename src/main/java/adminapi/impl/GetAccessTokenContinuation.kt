/*
 * Fetches a LiveChat customer access token for a session token, sending the optional client id and
 * the API's base URL.
 */
package adminapi.impl

import app.util2.requireField
import com.work.networkext.exceptions.NoResponseDataException

internal class GetAccessTokenContinuation(
    private val api: LiveChatApiImpl,
    private val clientId: String?
) {
    /**
     * The Unit argument fits the continuation shape and is ignored; only sessionToken reaches the
     * request.
     */
    suspend operator fun invoke(unit: Unit, sessionToken: String): String {
        val response = api.liveChatRetrofitApi.getLiveChatCustomer(clientId, api.baseUrl, sessionToken)
        response.data?.apply {
            return accessToken.requireField("access_token")
        }
        throw NoResponseDataException()
    }
}
