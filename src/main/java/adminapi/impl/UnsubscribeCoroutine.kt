/*
 * Unsubscribes by calling deleteMatches on the outer SubscriptionApiImpl's retrofit API. It sends
 * the MatchLogin body with the admin user's login, auth token and session hash, and passes the
 * third argument as requestId.
 */
package adminapi.impl

import adminapi.model.AdminUser
import app.payload.MatchLogin

class UnsubscribeCoroutine(private val outer: SubscriptionApiImpl) :
    suspend (MatchLogin, AdminUser, String) -> Any {
    override suspend fun invoke(
        body: MatchLogin,
        adminUser: AdminUser,
        baseUrl: String,
    ): Any =
        outer.subscriptionRetrofitApi.deleteMatches(
            request = body,
            headerLogin = adminUser.login,
            requestId = baseUrl,
            headerAuthToken = adminUser.authToken,
            headerSessionHash = adminUser.sessionHash,
        )
}
