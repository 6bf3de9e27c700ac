/*
 * Runs a request block under a new random request id. On failure, Retrofit HTTP errors are mapped
 * first, and the mapped error is recorded under that id and rethrown.
 */
package network.storage

import network.errors.HttpExceptionMapper
import java.util.UUID
import retrofit2.HttpException

abstract class SimpleApi(
    val httpDataStorage: HttpDataStorage
) {
    suspend fun <T> makeSimpleRequest(
        block: suspend (String) -> T
    ): T {
        val requestId = UUID.randomUUID().toString()
        try {
            return block(requestId)
        } catch (throwable: Throwable) {
            val error = if (throwable is HttpException) {
                HttpExceptionMapper.map(throwable)
            } else {
                throwable
            }
            httpDataStorage.recordError(requestId, error)
            throw error
        }
    }
}
