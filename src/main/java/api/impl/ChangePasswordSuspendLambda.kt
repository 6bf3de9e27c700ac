/*
 * Sends the request through changePasswordByCode and returns only the response's message, which
 * may be null.
 */
package api.impl

import api.request.PasswordResetRequest

class ChangePasswordSuspendLambda(
    private val api: UserApiImpl
) : suspend (PasswordResetRequest, String) -> String? {

    override suspend fun invoke(req: PasswordResetRequest, aid: String): String? =
        api.userApi.changePasswordByCode(req, aid).message
}
