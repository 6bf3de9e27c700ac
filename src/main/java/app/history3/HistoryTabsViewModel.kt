/*
 * Keeps the enabled state of the clear-history control in step with events from the matches flow
 * and exposes it as LiveData. It also starts the clearing of a given history path. Each event
 * cancels any check still running, so at most one check is in flight. EMPTY, ERROR and NOT_AUTH
 * disable clearing at once, REFRESH rechecks starting from false, and CACHED_REFRESH rechecks
 * starting from the current value.
 */
package app.history3

import app.actions.FavouriteMatchesView
import app.actions.LoadingStateHolder
import app.actions.MatchesFlowProvider
import androidx.lifecycle.asLiveData
import app.domain.auth.OrderSyncService
import app.ui.base3.BaseViewModel
import app.callbacks3.UserEventListener
import com.welteza.app.model.CheckClearHistoryEvent
import app.error.ErrorMessageMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HistoryTabsViewModel(
    eventsHolder: MatchesFlowProvider,
    internal val appReport: UserEventListener,
    internal val eventsSender: FavouriteMatchesView,
    internal val historyRepository: OrderSyncService,
    internal val globalBlockLoading: LoadingStateHolder,
    internal val errorMessageHandler: ErrorMessageMapper
) : BaseViewModel() {
    private var clearJob: Job? = null
    internal val clearEnabled = MutableStateFlow(value = false)
    /**
     * A timeout of 0 stops collection as soon as the LiveData loses its last active observer.
     */
    val clearEnabledLiveData = clearEnabled.asLiveData(coroutineContext, 0L)

    init {
        eventsHolder.matchesFlow.onEach {
            clearJob?.cancel()
            clearJob = null

            when (it) {
                CheckClearHistoryEvent.EMPTY,
                CheckClearHistoryEvent.ERROR,
                CheckClearHistoryEvent.NOT_AUTH -> {
                    clearEnabled.value = false
                }
                CheckClearHistoryEvent.REFRESH -> {
                    clearJob = launch {
                        checkCanClearHistory(false)
                    }
                }
                CheckClearHistoryEvent.CACHED_REFRESH -> {
                    // The current value is captured before launching, so the check starts from the
                    // state at the time of the event.
                    val enabled = clearEnabled.value
                    clearJob = launch {
                        checkCanClearHistory(enabled)
                    }
                }
            }
        }.launchIn(this)
    }

    /** Clears the history of the page's type (path), from the trash icon. */
    fun clearHistory(path: String) {
        // This job is not stored in clearJob, so later matches-flow events and onCleared do not
        // cancel it through that field.
        launch { wannaClearHistory(path) }
    }

    public override fun onCleared() {
        super.onCleared()
        clearJob?.cancel()
        clearJob = null
    }
}
