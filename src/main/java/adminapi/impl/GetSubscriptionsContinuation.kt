/*
 * Suspend function object that fetches the admin user's subscription matches and turns them into
 * typed SubscriptionMatch values, sending the admin's login, token and session hash with the
 * request.
 */
package adminapi.impl

import adminapi.model.AdminUser
import adminapi.model.SubscriptionMatch
import app.network.api.SubscriptionMatchesApi
import app.payload.UserLogin

class GetSubscriptionsContinuation(
    private val api: SubscriptionMatchesApi
) : suspend (UserLogin, AdminUser, String) -> List<SubscriptionMatch>{
    override suspend fun invoke(
        data: UserLogin,
        adminUser: AdminUser,
        authToken: String
    ): List<SubscriptionMatch> {
        val res = api.getAllMatches(data, authToken, adminUser.login, adminUser.authToken, adminUser.sessionHash)
        return res?.data?.mapNotNull {
            // The type is compared after lowercasing and trimming, so " Full " maps to FULL; any
            // other or null type drops the entry.
            val type = when(it.type?.lowercase()?.trim()){
                "full" -> SubscriptionMatch.MatchType.FULL
                "lite" -> SubscriptionMatch.MatchType.LITE
                "favorite" -> SubscriptionMatch.MatchType.FAVOURITE
                else -> null
            }
            val codId = it.matchId?.toLongOrNull()
            // A matchId that is not a valid Long, such as "12a", drops the entry; a null response
            // or data gives an empty list.
            if(type != null && codId != null) SubscriptionMatch(type, codId)
            else null
        } ?: emptyList()
    }
}
