/*
 * Sets the refreshing flag, waits 300 ms, fetches the balance, then clears the flag.
 */
package app.sba

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class WannaRefreshRoutine(private val viewModel: SbaViewModel) {

    suspend fun run() {
        runCatching {
            viewModel.refreshing.value = true
            delay(300)
            viewModel.userRepository.fetchBalance()
        }.onSuccess {
            viewModel.refreshing.value = false
        }.onFailure {
            // A plain cancellation leaves the flag true, while a cancellation with a cause, or any
            // other error, clears it.
            if (it !is CancellationException || it.cause != null) {
                viewModel.refreshing.value = false
            }
        }
    }
}
