/*
 * Trades a refresh token plus a login bundle for a new access token through the LiveChat Retrofit
 * API.
 */
package adminapi.impl

import app.payload.LoginBundle
import app.util2.requireField
import com.work.networkext.exceptions.NoResponseDataException

internal class ForceRefreshTokenContinuation(private val api: LiveChatApiImpl) {
    suspend operator fun invoke(tokenRequest: LoginBundle, refreshToken: String): String {
        val response = api.liveChatRetrofitApi.refreshLiveChatToken(refreshToken, tokenRequest)
        response.data?.apply {
            return accessToken.requireField("access_token")
        }
        // This line is reached only when response.data is null, because a non-null body returns
        // from inside apply.
        throw NoResponseDataException()
    }
}
