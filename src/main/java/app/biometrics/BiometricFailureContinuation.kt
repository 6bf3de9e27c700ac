/*
 * Runs the failed-prompt path. It turns the view model's loading flag on, waits, and stores
 * biometrics as disabled. It then turns loading off and posts errorText. Any throw is mapped
 * through errorMessageHandler and posted instead.
 */
package app.biometrics

import com.welteza.app.model.ErrorMessage
import com.welteza.app.model.textWrapper.toTextWrapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class BiometricFailureContinuation(
    private val viewModel: EnableBiometricsViewModel,
    private val errorText: String,
) {
    suspend fun run() {
        runCatching {
            viewModel.isLoading.value = true

            // Together the two delays hold the loading state for at least 600 ms before the
            // repository write.
            delay(300L)
            delay(300L)
            viewModel.saveQuickLoginRepository.updateBiometricEnabled(isEnabled = false)
        }.onSuccess {
            viewModel.isLoading.value = false
            viewModel.postError(ErrorMessage(message = errorText.toTextWrapper()))
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                // A cancellation is posted only when it carries a cause. Otherwise nothing is
                // posted and isLoading stays true.
                throwable.cause?.let {
                    viewModel.isLoading.value = false
                    viewModel.postError(viewModel.errorMessageHandler.map(it))
                }
            } else {
                viewModel.isLoading.value = false
                viewModel.postError(viewModel.errorMessageHandler.map(throwable))
            }
        }
    }
}
