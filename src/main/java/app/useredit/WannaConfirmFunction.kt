/*
 * Runs the confirm step as a coroutine: it marks the inputs as processing, sends the entered code
 * to the repository, then either navigates to finish or posts a mapped error.
 */
package app.useredit

import com.welteza.app.kz.R
import com.welteza.app.model.forScreens.othersFlow.FinishNavCmd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

class WannaConfirmFunction(
    private val viewModel: UserEditStep2ViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also catches cancellation, which is why the failure branch handles
        // CancellationException.
        runCatching {
            viewModel.mutableInputs.processing = true
            viewModel.notifyStateChanged()
            // The loading state stays visible for at least 300 ms before the request starts.
            delay(300L)
            viewModel.userEditRepository.finishEditUser(
                viewModel.mutableInputs.getTextById(R.id.code_edit_text),
            )
        }.onSuccess {
            viewModel.mutableInputs.processing = false
            viewModel.notifyStateChanged()
            viewModel.navigate(FinishNavCmd)
        }.onFailure { throwable ->
            // a cancellation is only reported when it carries a cause
            val error = if (throwable is CancellationException) throwable.cause else throwable
            if (error != null) {
                viewModel.mutableInputs.processing = false
                viewModel.notifyStateChanged()
                viewModel.postError(viewModel.errorMessageHandler.map(error))
            }
        }
    }
}
