package api.impl

class FinishEditUserRequest(
    private val base: User2ApiImpl, private val token: String?
) : (String) -> EmailCodeRequest {
    /**
     * The session fills token and the stored token fills code, so the request is rebuilt per
     * session.
     */
    override fun invoke(session: String): EmailCodeRequest {
        return EmailCodeRequest(
            lang = base.retryLimit,
            token = session,
            clientToken = base.clientToken,
            code = token
        )
    }
}
