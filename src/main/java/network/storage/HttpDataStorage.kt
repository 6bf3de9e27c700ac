package network.storage

import http.logging.HttpData

interface HttpDataStorage {

    /**
     * Suspends, unlike save, so it needs a coroutine.
     */
    suspend fun recordError(requestId: String, throwable: Throwable)
    suspend fun load(requestId: String): HttpData?
    fun save(data: HttpData)
    /** The request that ended with this throwable, while it is still kept; otherwise null. */
    fun findRecord(throwable: Throwable): HttpData?
}
