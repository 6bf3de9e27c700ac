package app.api2

import app.drive.CashOutIntent
import app.drive.HistoryPage
import app.drive.HistoryPageRequest

/**
 * The bet history calls: a page of bets, cash-out (offer and sale), whether the history may be
 * cleared, and clearing it.
 */
interface RecordRepository {
    suspend fun fetchPage(request: HistoryPageRequest, page: Int): HistoryPage
    suspend fun fetchByKey(id: Long, key: String)
    suspend fun fetchById(id: Long): CashOutIntent?
    suspend fun fetchAll()
    suspend fun fetchSummary(): Boolean
}
