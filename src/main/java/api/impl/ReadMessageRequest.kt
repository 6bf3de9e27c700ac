package api.impl

class ReadMessageRequest(
    private val messageId: Long, private val api: UserApiImpl
) : (String) -> IdSessionPlatform {
    /**
     * messageId goes into the status field, and the request is rebuilt for every session passed
     * in.
     */
    override fun invoke(session: String): IdSessionPlatform = IdSessionPlatform(
        clientToken = api.clientToken,
        retryLimit = api.retryLimit,
        status = messageId,
        session = session
    )
}
