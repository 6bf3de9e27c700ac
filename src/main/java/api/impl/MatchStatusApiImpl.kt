/*
 * Backs the history repository. Each fetch override pairs a request mapper with a response handler
 * and sends them through the base class's authenticated request path with false as the first
 * argument. resolveMatchTypes uses the unauthenticated path instead, stores the server's type on
 * each entry, then checks it against the clock.
 */
package api.impl

import api.HistoryRetrofitApi
import app.api2.ApiV1Config
import app.api2.Labeled
import app.api2.RecordRepository
import app.drive.CashOutIntent
import app.drive.HistoryPage
import app.drive.HistoryPageRequest
import com.welteza.app.model.MatchType
import network.auth.AuthErrorHandler
import network.storage.HttpDataStorage

class MatchStatusApiImpl(
    config: ApiV1Config,
    provider: Labeled,
    error401Handler: AuthErrorHandler,
    httpDataStorage: HttpDataStorage,
    val historyRetrofitApi: HistoryRetrofitApi
) : BaseApiImpl(httpDataStorage, config, provider, error401Handler), RecordRepository {
    /** The Retrofit interface under the name the request helpers use. */
    val historyApi: HistoryRetrofitApi get() = historyRetrofitApi



    // A LINE or LIVE type from the server is kept only while it still fits the start time and live flag.
    suspend fun resolveMatchTypes(entries: List<MatchEntry>): Map<Long, MatchType> {
        // An empty batch returns at once without sending a request.
        if (entries.isEmpty()) return emptyMap()
        val serverTypes = makeRequestNotAuth(BatchMapper(entries, this), MatchTypesFetchCoroutine(this)::invoke)
        // Entries whose matchId the server left out become RESULTS, and this write is visible to
        // any caller holding the entries.
        entries.forEach { it.matchType = serverTypes[it.matchId] ?: MatchType.RESULTS }
        // With duplicate matchIds, associateBy keeps the result of the last entry.
        return entries.associateBy({ it.matchId }) { entry ->
            val now = System.currentTimeMillis()
            val startTime = entry.startTime
            val live = entry.isLive
            when {
                // Example: a non-live entry starting an hour from now that the server marks LINE
                // stays LINE, but once its start time has passed it falls to RESULTS.
                !live && startTime > now && entry.matchType == MatchType.LINE -> MatchType.LINE
                live && startTime < now && entry.matchType == MatchType.LIVE -> MatchType.LIVE
                else -> MatchType.RESULTS
            }
        }
    }


    /**
     * Input row for resolveMatchTypes; matchType starts as RESULTS until the server's answer
     * overwrites it.
     */
    class MatchEntry(val id: Int, val matchId: Long, val startTime: Long, val isLive: Boolean) {
        var matchType = MatchType.RESULTS
    }

    override suspend fun fetchPage(request: HistoryPageRequest, page: Int): HistoryPage =
        makeRequestAuth(false, HistoryFilterRequestMapper(request, page, this), HistoryPageLambda(this))

    override suspend fun fetchByKey(timestamp: Long, eventInfo: String) {
        // The handler's result is discarded, so the caller only sees completion or a thrown
        // failure.
        makeRequestAuth(false, HistoryRequestMapper(timestamp, eventInfo, this), CashOutSuspend(this)::invoke)
    }

    override suspend fun fetchById(id: Long): CashOutIntent? =
        makeRequestAuth(false, CashOutMapper(id, this), CashOutCoroutine(this, id)::invoke)

    override suspend fun fetchSummary(): Boolean =
        makeRequestAuth(false, CanClearHistoryRequestMapper(this), CanClearHistorySuspendLambda(this)::invoke)

    override suspend fun fetchAll() {
        makeRequestAuth(false, SessionToHistoryMapper(this), HistoryClearContinuation(this))
    }
}

/** The history service is this class: match statuses, history pages, cash-out. */
typealias HistoryApiImpl = MatchStatusApiImpl
