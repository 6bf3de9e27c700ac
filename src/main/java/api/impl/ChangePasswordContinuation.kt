/*
 * Exposes a user API's password change as a suspend function of request and token, returning the
 * server's response as is.
 */
package api.impl

import api.request.PasswordChangeRequest
import app.match.BaseResponse

class ChangePasswordContinuation(val userApi: UserApiImpl) :
    suspend (PasswordChangeRequest, String) -> BaseResponse {
    override suspend fun invoke(
        request: PasswordChangeRequest,
        token: String
    ): BaseResponse {
        return userApi.userApi.changePassword(request, token)
    }

}
