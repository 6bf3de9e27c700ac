/*
 * Builds a SessionLangRequest from the session held in the stored UserInfo, plus the api's
 * clientToken and retryLimit.
 */
package api.impl

import api.request.SessionLangRequest
import app.drive.UserInfo

class LoginRequestFunction(val loginRequest: UserInfo, val api: LoginApiImpl) : (String) -> SessionLangRequest {
    override fun invoke(session: String) =
            SessionLangRequest(loginRequest.session, api.clientToken, api.retryLimit)
}
