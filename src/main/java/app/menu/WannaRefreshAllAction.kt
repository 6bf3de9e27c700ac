/*
 * Runs one menu refresh on the caller's scope: it fetches balance and profile concurrently
 * alongside a 300 ms delay, keeping isRefreshing true until all three finish.
 */
package app.menu

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class WannaRefreshAllAction(
    private val viewModel: MenuViewModel
){
    suspend operator fun CoroutineScope.invoke() {
        try {
            viewModel.isRefreshing.value = true

            val refreshUserJob = async { viewModel.userRepository.fetchBalance() }
            val refreshBalanceJob = async { viewModel.userRepository.fetchProfile() }
            val commonMinDelayJob = async { delay(300) }

            // If either fetch throws, await rethrows it and the catch clears isRefreshing.
            refreshUserJob.await()
            refreshBalanceJob.await()
            commonMinDelayJob.await()

            viewModel.isRefreshing.value = false
        } catch (e: Throwable) {
            // A plain cancellation without a cause leaves the refreshing state as it is
            if (e is CancellationException && e.cause == null) return
            viewModel.isRefreshing.value = false
        }
    }
}
