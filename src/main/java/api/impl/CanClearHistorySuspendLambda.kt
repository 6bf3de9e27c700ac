/*
 * Asks the history API whether history can be cleared for one event.
 */
package api.impl

import api.request.SessionLangPlatformRequest

class CanClearHistorySuspendLambda(
    private val api: HistoryApiImpl
) {

    suspend operator fun invoke(request: SessionLangPlatformRequest, eventId: String): Boolean {
        val status = api.historyApi.canClearHistory(request, eventId).data?.status
        // The match ignores case: "OK" or "ok" gives true, and null data or null status gives
        // false.
        return status?.lowercase() == "ok"
    }
}
