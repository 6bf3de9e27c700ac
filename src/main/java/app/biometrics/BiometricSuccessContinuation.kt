/*
 * Runs the accepted-prompt path. It turns loading on, waits at least 600 ms, and stores biometrics
 * as enabled. It then turns loading off and dismisses the dialog. A throw is mapped and posted as
 * an error.
 */
package app.biometrics

import com.welteza.app.model.navCmd.DismissDialogNavCmd
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class BiometricSuccessContinuation(
    private val viewModel: EnableBiometricsViewModel,
) {
    suspend fun run() {
        runCatching {
            viewModel.isLoading.value = true

            delay(300L)
            delay(300L)
            viewModel.saveQuickLoginRepository.updateBiometricEnabled(isEnabled = true)
        }.onSuccess {
            viewModel.isLoading.value = false
            viewModel.navigate(DismissDialogNavCmd())
        }.onFailure { throwable ->
            if (throwable is CancellationException) {
                // Only a cancellation with a cause reaches the user. A bare one leaves isLoading
                // true.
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
