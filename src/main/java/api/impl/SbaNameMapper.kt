/*
 * Builds a platform request that carries the given name in its first field, along with the owner's
 * client token and retry limit; the session token is unused.
 */
package api.impl

import api.request.SessionPlatformRequest

class SbaNameMapper(private val name: String, private val sbaApi: SbaApiImpl) :
    (String) -> SessionPlatformRequest {
    override fun invoke(sessionToken: String) = SessionPlatformRequest(
        name,
        sbaApi.clientToken,
        sbaApi.retryLimit
    )
}
