/*
 * Shows the pin view's error status for one second, then clears the typed code and returns the
 * view to its normal status.
 */
package app.confirmpin

import com.welteza.app.widget.PinCodeView
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

suspend fun ShowErrorCoroutine(viewModel: ConfirmPinCodeViewModel) {
    runCatching {
        viewModel.statusFlow.value = PinCodeView.PinCodeState.Status.ERROR
        delay(1000L)
    }.onSuccess {
        viewModel.codeFlow.value = ""
        viewModel.statusFlow.value = PinCodeView.PinCodeState.Status.NORMAL
    }.onFailure { throwable ->
        if (throwable !is CancellationException || throwable.cause != null) {
            viewModel.codeFlow.value = ""
            viewModel.statusFlow.value = PinCodeView.PinCodeState.Status.NORMAL
        }
    }
}
