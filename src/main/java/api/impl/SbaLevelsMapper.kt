/*
 * Builds the platform request for the levels call from the session token and the owner's client
 * token and retry limit.
 */
package api.impl

import api.request.SessionPlatformRequest

class SbaLevelsMapper(private val sbaApi: SbaApiImpl) : (String) -> SessionPlatformRequest {
    override fun invoke(sessionToken: String) = SessionPlatformRequest(
        sessionToken,
        sbaApi.clientToken,
        sbaApi.retryLimit
    )
}
