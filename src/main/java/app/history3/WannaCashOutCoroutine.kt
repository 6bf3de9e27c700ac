/*
 * Runs a cash-out for one order behind the blocking loader. On success it hides the loader and
 * posts a confirmation dialog, then waits one second before asking for a refresh and a cached
 * clear-history check. A cancellation without a cause is ignored. Any other failure hides the
 * loader and posts a mapped error.
 */
package app.history3

import app.drive.CashOutIntent
import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.work.networkext.exceptions.BaseNetworkException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun HistoryViewModel.wannaCashOut(cashOutIntent: CashOutIntent) {
    runCatching {
        globalBlockLoading.showLoading()

        orderSyncService.doCashOut(order = cashOutIntent)
    }.onSuccess {
        globalBlockLoading.hideLoading()

        // message to user
        postUiMessage(
            DialogUIMessage.Builder()
                .withMessage(com.welteza.app.kz.R.string.history_cash_out_success_message)
                .withPositiveActionText(com.welteza.app.kz.R.string.ok)
                .create()
        )

        delay(1000)

        eventsSender.refresh()

        eventsSender.onCheckClearHistory(CheckClearHistoryEvent.CACHED_REFRESH)
    }.onFailure {
        // a cancellation only counts as an error when it carries a cause
        val error = if (it is CancellationException) it.cause else it

        if (error == null) {
            // coroutine canceled, okay.
        } else {
            // A network exception with code 406 also triggers a refresh before the error is
            // posted.
            if (error is BaseNetworkException && error.code == 406) {
                eventsSender.refresh()
            }

            globalBlockLoading.hideLoading()
            postError(errorMessageHandler.map(error))
        }
    }
}
