/*
 * Builds an id request from a session plus the fixed token, client token and retry limit.
 */
package api.impl

import api.request.IdRequest

class SessionRequestFunction(val api: UserApiImpl, val token: String) : (String) -> IdRequest {
    override fun invoke(session: String) =
            IdRequest(token, session, api.clientToken, api.retryLimit)
}
