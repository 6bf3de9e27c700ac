package app.user.network

import app.common.util.StringUtils
import app.leaderboard.contract.ServiceProvider
import app.leaderboard.contract.TokenFetcher

/**
 * Makes a new device token for the session just logged in and registers it with the server, as
 * the quick login does for a user without one; the user keeps it for the next login by token.
 */
class DeviceTokenFetcher(private val apiScope: ServiceProvider) : TokenFetcher {

    override suspend fun fetchToken(serverUrl: String): String {
        val token = StringUtils.randomAlphanumeric(32)
        apiScope.getCacheStore().load().authClient.sendMessage(text = serverUrl, sessionId = token)
        return token
    }
}
