package app.history3

import java.util.concurrent.CancellationException

/**
 * Checks if clear history button should be enabled
 */
suspend fun HistoryTabsViewModel.checkCanClearHistory(withClearButtonColorLoading: Boolean) {
    runCatching {
        clearEnabled.value = withClearButtonColorLoading

        historyRepository.canClearHistory()
    }.onSuccess {
        clearEnabled.value = it
    }.onFailure {
        if (it is CancellationException && it.cause == null) {
            // coroutine just canceled, okay.
        } else {
            clearEnabled.value = false
        }
    }
}
