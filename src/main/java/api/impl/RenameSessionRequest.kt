package api.impl

import api.request.PasswordChangeRequest

/**
 * Builds the password change for the signed-in user: sessionId carries the new password, name the
 * old one (as ChangePasswordRepositoryImpl passes them).
 */
class RenameSessionRequest(val api: BaseApiImpl, val sessionId: String, val name: String) : Function1<String, PasswordChangeRequest> {
    override fun invoke(session: String): PasswordChangeRequest {
        return PasswordChangeRequest(api.retryLimit, session, api.clientToken, name, sessionId)
    }
}
