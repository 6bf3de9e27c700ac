/*
 * Wraps a session into the history request, adding the history API's client token and retry limit,
 * as a function from session to request.
 */
package api.impl

import api.request.SessionPlatformLangAlt

class SessionToHistoryMapper(val matchStatusApi: HistoryApiImpl) : Function1<String, SessionPlatformLangAlt> {
    override operator fun invoke(session : String): SessionPlatformLangAlt = SessionPlatformLangAlt(
        session, matchStatusApi.clientToken,
        matchStatusApi.retryLimit,
    )
}
