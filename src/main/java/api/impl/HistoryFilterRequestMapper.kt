package api.impl

import api.request.FilterRequest
import app.drive.HistoryPageRequest

class HistoryFilterRequestMapper(
    private val permission: HistoryPageRequest, private val minVersion: Int, private val api: BaseApiImpl
) : (String) -> FilterRequest {
    /**
     * Each kind of page maps to one fixed five-character filter string. The when has no else
     * branch, so every HistoryPageRequest must have a branch here. minVersion is the page offset.
     */
    override fun invoke(session: String): FilterRequest {
        val pm = when (permission) {
            HistoryPageRequest.ALL -> "11111"
            HistoryPageRequest.WON -> "00100"
            HistoryPageRequest.LOST -> "00010"
            HistoryPageRequest.UNPLAYED -> "01000"
        }
        return FilterRequest(
            offset = minVersion,
            timeShift = api.retryCount,
            langId = api.retryLimit,
            filter = pm,
            session = session,
            platform = api.clientToken
        )

    }
}
