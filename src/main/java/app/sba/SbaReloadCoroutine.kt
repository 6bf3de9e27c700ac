/*
 * Refreshes the user's balance in a coroutine, keeping reloading true for at least 300 ms and
 * clearing it on success or after logging a failure.
 */
package app.sba

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun SbaViewModel.reload() {
    launch {
        runCatching {
            reloading.value = true
            delay(300)
            userRepository.fetchBalance()
        }.onSuccess {
            reloading.value = false
        }.onFailure {
            // A cancellation with no cause is neither logged nor clears reloading.
            if (it is CancellationException) {
                it.cause?.let { cause ->
                    logger.logValue(cause)
                    reloading.value = false
                }
            } else {
                logger.logValue(it)
                reloading.value = false
            }
        }
    }
}
