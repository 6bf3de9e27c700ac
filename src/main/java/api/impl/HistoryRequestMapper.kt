/*
 * Builds a CashOutSellRequest for a session. It uses the bet id and amount fixed at construction,
 * and reads platform and language from historyApi at call time.
 */
package api.impl

import api.request.CashOutSellRequest

class HistoryRequestMapper(private val lastEventId: Long,
                           private val history: String,
                           private val historyApi: HistoryApiImpl) : (String) -> CashOutSellRequest {

    override fun invoke(session: String): CashOutSellRequest {
        return CashOutSellRequest(
                betId = lastEventId,
                amount = history,
                session = session,
                platform = historyApi.clientToken,
                langId = historyApi.retryLimit
        )
    }
}
