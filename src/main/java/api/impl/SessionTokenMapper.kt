/*
 * Builds a UserSessionRequest from a session string, adding the client id given at construction
 * and the parent's clientToken and retryLimit.
 */
package api.impl

import api.request.UserSessionRequest

internal class SessionTokenMapper(
    private val parent: UserApiImpl,
    private val clientId: String
) : Function1<String, UserSessionRequest> {

    override operator fun invoke(session: String) = UserSessionRequest(
        session = session,
        platform = parent.clientToken,
        id = clientId,
        langId = parent.retryLimit
    )
}
