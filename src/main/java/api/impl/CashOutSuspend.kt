/*
 * Sells a bet by cash out through the history API and returns the Long that requireValue takes
 * from the response.
 */
package api.impl

import api.request.CashOutSellRequest
import app.utils.math.requireValue

class CashOutSuspend(private val matchStatusApi: HistoryApiImpl) {
    suspend operator fun invoke(betRequest : CashOutSellRequest, sess : String): Long =
        matchStatusApi.historyApi.cashOut(betRequest, sess).requireValue()
}
