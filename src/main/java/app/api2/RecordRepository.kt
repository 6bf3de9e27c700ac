package app.api2

import app.drive.HistoryPageRequest

/**
 * Every call suspends and returns Unit, so no result comes back through the return value.
 */
interface RecordRepository {
    suspend fun fetchPage(request: HistoryPageRequest, page: Int)
    suspend fun fetchByKey(id: Long, key: String)
    suspend fun fetchById(id: Long)
    suspend fun fetchAll()
    suspend fun fetchSummary()
}
