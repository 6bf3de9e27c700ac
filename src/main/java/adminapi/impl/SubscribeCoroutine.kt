/*
 * Subscribes to matches by calling addMatches on the outer SubscriptionApiImpl's retrofit API. It
 * sends the body with the admin user's login, auth token and session hash, and passes the third
 * argument as requestId.
 */
package adminapi.impl

import adminapi.model.AdminUser
import app.payload.MatchNotification

class SubscribeCoroutine(private val outer: SubscriptionApiImpl) :
    suspend (MatchNotification, AdminUser, String) -> Any {
    override suspend fun invoke(
        body: MatchNotification,
        adminUser: AdminUser,
        baseUrl: String,
    ): Any = outer.subscriptionRetrofitApi.addMatches(
        request = body,
        requestId = baseUrl,
        headerLogin = adminUser.login,
        headerAuthToken = adminUser.authToken,
        headerSessionHash = adminUser.sessionHash,
    )
}
