/*
 * Waits 1.5 seconds, then logs the given message through the user repository's logger under a
 * fixed tag, catching and dropping any exception raised.
 */
package app.repository.impl

import kotlinx.coroutines.delay

class DelayedUserLogCoroutine(
    private val repository: UserRepositoryImpl,
    private val initialMessage: String,
) {

    suspend fun logDelayed() {
        runCatching {
            delay(1500)
            repository.logger.logWithTag(initialMessage, TAG)
        }
    }

    private companion object {

        const val TAG = "USER_MANIPULATION_DEBUG_TAG"
    }
}
