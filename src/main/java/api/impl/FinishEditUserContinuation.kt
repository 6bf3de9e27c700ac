/*
 * Sends an email-code request through the user API of User2ApiImpl, passing the session along.
 */
package api.impl

import api.request.EmailCodeRequest

class FinishEditUserContinuation(
    private val api: User2ApiImpl
) : suspend (EmailCodeRequest, String) -> Unit {
    override suspend fun invoke(request: EmailCodeRequest, session: String) {
        api.userApi.editEmailCode(request, session)
    }
}
