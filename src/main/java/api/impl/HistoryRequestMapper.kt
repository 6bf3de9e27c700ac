package api.impl

import api.request.BetRequest2

class HistoryRequestMapper(private val lastEventId: Long,
                           private val history: String,
                           private val historyApi: HistoryApiImpl) : (String) -> BetRequest2 {

    /**
     * The session comes per call; lastEventId and history are fixed, and the client token and
     * retry limit are read at each call.
     */
    override fun invoke(session: String): BetRequest2 {
        return BetRequest2(
                lastEventId = lastEventId,
                history = history,
                session = session,
                clientToken = historyApi.clientToken,
                retryLimit = historyApi.retryLimit
        )
    }
}
