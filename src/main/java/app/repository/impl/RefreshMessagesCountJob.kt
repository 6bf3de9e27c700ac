/*
 * Refreshes the messages count held by the repository. It first marks a refresh as running and
 * publishes a Refreshing state that carries the count held before the refresh. It then fetches a
 * new count through the auth client of the loaded session cache. On success that count becomes the
 * new state. On failure the state is rebuilt from the count held before the refresh, and
 * isRefreshing is cleared on either path.
 */
package app.repository.impl

import app.drive.MessagesCount
import app.util2.getErrorMessage
import com.welteza.app.model.MessagesCountState
import java.util.concurrent.CancellationException

class RefreshMessagesCountJob(
    private val repository: MessagesRepositoryImpl,
    private val currentCount: MessagesCount,
) {

    suspend fun refresh() {
        runCatching {
            repository.isRefreshing = true

            repository.logger.logValue("refreshing messages count")
            // The count held before the refresh stays visible while the request is in flight.
            repository.countState.value = MessagesCountState.Authorized.Refreshing(currentCount)

            repository.sessionProvider.getCacheStore().load().authClient.getMessagesCount()
        }.onSuccess { count ->
            repository.logger.logValue("success-refreshing messages count = $count")
            repository.countState.value = repository.createState(count)
            repository.isRefreshing = false
        }.exceptionOrNull()
            // a cancellation is reported through its cause, or not at all
            ?.let { exception -> if (exception is CancellationException) exception.cause else exception }
            ?.let { exception ->
                repository.logger.logValue("error-refreshing messages count = ${exception.getErrorMessage()}")
                repository.countState.value = repository.createState(currentCount)
                repository.isRefreshing = false
            }
    }
}
