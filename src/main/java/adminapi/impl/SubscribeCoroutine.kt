package adminapi.impl

import adminapi.model.AdminUser
import app.payload.MatchNotification

/**
 * Sends one subscribe body to the given base URL, using the admin user's login, token and session
 * hash.
 */
class SubscribeCoroutine(private val outer: SubscriptionApiImpl) :
    suspend (MatchNotification, AdminUser, String) -> SimpleResponse {
    override suspend fun invoke(
        body: MatchNotification,
        adminUser: AdminUser,
        baseUrl: String,
    ): SimpleResponse = outer.subscriptionApi.addMatches(
        addSubscriptionBody = body,
        baseUrlToUse = baseUrl,
        login = adminUser.login,
        adminToken = adminUser.authToken,
        sessionHash = adminUser.sessionHash,
    )
}
