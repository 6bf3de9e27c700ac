/*
 * Retry settings, all nullable, together with the suspending action they govern.
 */
package app.retry

interface RetryPolicy {
    val isEnabled: Boolean?
    val delay: kotlin.time.Duration?
    val backoffFactor: Double?

    suspend fun execute()
}
