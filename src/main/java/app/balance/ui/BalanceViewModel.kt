package app.balance.ui

import app.drive.Transaction
import com.welteza.app.kz.R
import com.welteza.app.model.uiMessage.DialogUIMessage
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * Every outcome hides the loader except a cancellation without a cause.
 */
class WannaCancelTransactionAction(
    private val viewModel: BalanceViewModel,
    private val transaction: Transaction,
) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.loader.show()
            // A transaction with no cancel value counts as a failed cancellation and shows the
            // error dialog without calling the repository.
            if (transaction.cancel == null) {
                false
            } else {
                val isSuccess = viewModel.transactionsRepository.cancelTransaction(transaction)
                delay(500)
                viewModel.userRepository.refresh()
                isSuccess
            }
        }.onSuccess { isSuccess ->
            viewModel.loader.hide()
            if (isSuccess) {
                viewModel.updateBalances(false)
            } else {
                viewModel.showMessage(
                    DialogUIMessage.Builder()
                        .withMessage(R.string.err_can_not_back_transaction)
                        .withPositiveActionText(R.string.ok).create()
                )
            }
        }.onFailure { throwable ->
            when (throwable) {
                is CancellationException -> {
                    // A cancellation without a cause is dropped silently; one with a cause is
                    // reported as that cause's error.
                    val finalThrowable = throwable.cause
                    if (finalThrowable != null) {
                        viewModel.loader.hide()
                        viewModel.emitError(viewModel.errorMapper.map(finalThrowable))
                    }
                }
                else -> {
                    viewModel.loader.hide()
                    viewModel.emitError(viewModel.errorMapper.map(throwable))
                }
            }
        }
    }
}

/**
 * Delay in the guide flow when the guide is enabled.
 */
private const val GUIDE_FLOW_DELAY = 1500L

class BalanceViewModel {

    private suspend fun swipeRefreshFilter(refreshing: Boolean, swipeActive: Boolean) =
        refreshing || swipeActive

    private suspend fun guideFlowFilter(guideEnabled: Boolean, guideSuppressed: Boolean) =
        !guideSuppressed && guideEnabled

    /**
     * Waits 1.5 s only when the guide is enabled; the flag itself is returned unchanged.
     */
    private suspend fun guideFlowDelay(guideEnabled: Boolean): Boolean {
        if (guideEnabled) delay(GUIDE_FLOW_DELAY)
        return guideEnabled
    }
}
