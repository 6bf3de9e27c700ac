package api.impl

import api.request.IdSessionPlatform

class ReadMessageRequest(
    private val messageId: Long, private val api: UserApiImpl
) : (String) -> IdSessionPlatform {
    /**
     * messageId goes into the id field, and the request is rebuilt for every session passed
     * in.
     */
    override fun invoke(session: String): IdSessionPlatform = IdSessionPlatform(
        langId = api.retryLimit,
        recordId = messageId,
        session = session,
        platform = api.clientToken
    )
}
