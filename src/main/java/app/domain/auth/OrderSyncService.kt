/*
 * Declares order history access: a check whether history can be cleared, paged fetches by request
 * type, cash-out by intent or lookup by id, and clearing.
 */
package app.domain.auth

import app.drive.CashOutIntent
import app.drive.HistoryPage
import app.drive.HistoryPageRequest

interface OrderSyncService {
    suspend fun canClearHistory(): Boolean
    suspend fun getHistoryPage(type: HistoryPageRequest, page: Int): HistoryPage
    suspend fun doCashOut(order: CashOutIntent)
    suspend fun findOutCashOut(id: Long): CashOutIntent
    suspend fun clearHistory()
}
