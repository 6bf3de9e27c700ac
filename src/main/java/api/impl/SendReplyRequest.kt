package api.impl

import api.request.PasswordResetRequest

/**
 * Builds the password change by SMS code: sessionId carries the new password, massakerId the phone,
 * message the id of the sent code and url the code itself (as ChangePasswordRepositoryImpl passes them).
 */
class SendReplyRequest(
    val sessionId: String,
    val massakerId: String,
    val ctx: BaseApiImpl,
    val message: String,
    val url: String
) : Function1<String, PasswordResetRequest> {
    override fun invoke(session: String): PasswordResetRequest {
        return PasswordResetRequest(ctx.retryLimit, url, massakerId, session, ctx.clientToken, message, sessionId)
    }
}
