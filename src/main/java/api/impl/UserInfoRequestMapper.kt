/*
 * Builds SessionPlatformLangBeta from a session string plus the user api's clientToken and
 * retryLimit.
 */
package api.impl

import api.request.SessionPlatformLangBeta

internal class UserInfoRequestMapper(private val userApi: User2ApiImpl) : (String) -> SessionPlatformLangBeta by {
    SessionPlatformLangBeta(session = it, platform = userApi.clientToken, langId = userApi.retryLimit)
}
