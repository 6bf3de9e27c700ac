package api.impl

import api.request.SessionOnlyRequest

class SbaStatusRequestMapper(private val baseApi: SbaApiImpl) : Function1<String, SessionOnlyRequest>
{
    /**
     * The request carries the session plus platform and language only.
     */
    override fun invoke(session: String): SessionOnlyRequest {
        return SessionOnlyRequest(
            session, baseApi.providedPlatform,
            baseApi.providedLangId
        )
    }

}
