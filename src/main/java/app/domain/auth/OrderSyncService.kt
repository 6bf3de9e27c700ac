package app.domain.auth

import app.drive.CashOutIntent
import app.drive.HistoryPage
import app.drive.HistoryPageRequest

interface OrderSyncService {
    suspend fun isBetSynced(): Boolean
    suspend fun loadSyncedBets(request: HistoryPageRequest, page: Int): HistoryPage
    suspend fun markSynced(bet: CashOutIntent)
    /**
     * Non-null return type, so a missing id cannot come back as null.
     */
    suspend fun getCachedBet(id: Long): CashOutIntent
    suspend fun resetSyncStatus()
}
