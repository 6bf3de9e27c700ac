package adminapi.impl

import adminapi.model.AdminUser
import app.payload.MatchLogin

/**
 * The counterpart of SubscribeCoroutine. It sends a MatchLogin body to deleteMatches with the
 * admin user's login, token and session hash.
 */
class UnsubscribeCoroutine(private val outer: SubscriptionApiImpl) :
    suspend (MatchLogin, AdminUser, String) -> SimpleResponse {
    override suspend fun invoke(
        body: MatchLogin,
        adminUser: AdminUser,
        baseUrl: String,
    ): SimpleResponse =
        outer.subscriptionApi.deleteMatches(
            addSubscriptionBody = body,
            login = adminUser.login,
            baseUrlToUse = baseUrl,
            adminToken = adminUser.authToken,
            sessionHash = adminUser.sessionHash,
        )
}
