/*
 * Clears the bet history behind the blocking loader, after a 300 ms pause. On success it disables
 * the clear button, requests a refresh one second later and reports a deletion event with the
 * given path as screen.
 */
package app.history3

import app.analytics.events.DeleteHistoryBetEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

suspend fun HistoryTabsViewModel.wannaClearHistory(path: String) {
    runCatching {
        globalBlockLoading.showLoading()

        delay(300)

        historyRepository.clearHistory()
    }.onSuccess {
        globalBlockLoading.hideLoading()
        clearEnabled.value = false

        delay(1000)

        eventsSender.refresh()

        appReport.report(DeleteHistoryBetEvent(screen = path))
    }.onFailure {
        // a cancellation only counts as an error when it carries a cause
        val error = if (it is CancellationException) it.cause else it

        if (error == null) {
            // coroutine canceled, okay.
        } else {
            globalBlockLoading.hideLoading()
            postError(errorMessageHandler.map(error))
        }
    }
}
