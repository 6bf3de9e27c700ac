/*
 * Builds an email-code request for each session passed in, with langId from retryLimit, platform
 * from clientToken, and the possibly null token.
 */
package api.impl

import api.request.EmailCodeRequest

class FinishEditUserRequest(
    private val base: User2ApiImpl, private val token: String?
) : (String) -> EmailCodeRequest {
    override fun invoke(session: String): EmailCodeRequest {
        return EmailCodeRequest(
            langId = base.retryLimit,
            session = session,
            platform = base.clientToken,
            emailCode = token
        )
    }
}
