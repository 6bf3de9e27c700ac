package api.impl

import api.request.PasswordResetRequest

/**
 * Builds the password change by SMS code: sessionId carries the code, massakerId the phone, message
 * the id of the sent code and url the new password (ChangePasswordRepositoryImpl's newPassword and
 * oldPassword are its interface's code and pwdNew).
 */
class SendReplyRequest(
    val sessionId: String,
    val massakerId: String,
    val ctx: BaseApiImpl,
    val message: String,
    val url: String
) : Function1<String, PasswordResetRequest> {
    override fun invoke(session: String): PasswordResetRequest {
        return PasswordResetRequest(ctx.retryLimit, sessionId, massakerId, session, ctx.clientToken, message, url)
    }
}
