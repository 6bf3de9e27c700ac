package api.impl

import api.request.SessionRequest

/**
 * Reads driveApi.clientToken on every call, so the current token is used.
 */
class SessionRequestFunction(private val driveApi: DriveApi) : Function1<String, SessionRequest> {
    override fun invoke(session: String): SessionRequest {
        return SessionRequest(session, driveApi.clientToken)
    }
}
