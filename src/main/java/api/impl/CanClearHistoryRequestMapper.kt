package api.impl

import api.request.SessionLangPlatformRequest

class CanClearHistoryRequestMapper(private val api: MatchStatusApiImpl) : (String) -> SessionLangPlatformRequest {

    /**
     * Arguments are positional, so they must follow the constructor order: session, client token,
     * retry limit.
     */
    override fun invoke(session: String): SessionLangPlatformRequest =
        SessionLangPlatformRequest(session, api.clientToken, api.retryLimit)
}
