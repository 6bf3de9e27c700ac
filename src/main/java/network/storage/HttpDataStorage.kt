package network.storage

import http.logging.HttpData as HttpRecord

interface HttpDataStorage {

    /**
     * Suspends, unlike save, so it needs a coroutine.
     */
    suspend fun recordError(requestId: String, throwable: Throwable)
    suspend fun load(requestId: String): HttpRecord?
    fun save(data: HttpRecord)
    fun createRecord(throwable: Throwable): HttpRecord
}
