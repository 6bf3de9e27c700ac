/*
 * Fetches the profile and the balance at the same time in the given scope, next to a 300 ms timer.
 * isRefreshing stays true until all three jobs finish.
 */
package app.mainflow

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Совмещает в себя запрос на баланс и данные пользователя
 */
internal class RefreshAllCoroutine(
    private val viewModel: MainWithBurgerMenuViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var error: Throwable? = null
        try {
            viewModel.isRefreshing.value = true

            // обновление длится не меньше 300 мс
            val refreshUserJob = scope.async { viewModel.userRepository.fetchProfile() }
            val refreshBalanceJob = scope.async { viewModel.userRepository.fetchBalance() }
            // Sets a minimum duration: if both fetches finish in 100 ms, the refresh still lasts
            // 300 ms.
            val commonMinDelayJob = scope.async { delay(300) }

            refreshUserJob.await()
            refreshBalanceJob.await()
            commonMinDelayJob.await()
        }
        catch (ex: Throwable) {
            error = ex
        }
        finally {
            // isRefreshing is left unchanged only for a cancellation with no cause. Success and
            // every other error reset it to false.
            if (error != null && error is CancellationException && error.cause == null) {
                // ignore
            } else {
                viewModel.isRefreshing.value = false
            }
        }
    }
}
