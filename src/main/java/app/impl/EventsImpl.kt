/*
 * Routes match, favourite, refresh and error events from callers to observers. Most events go into
 * ViewModelEvents holders and are posted only while a holder reports active observers, so an event
 * sent while no one is watching is dropped. Clear-history events travel instead through a buffered
 * channel that is exposed as matchesFlow.
 */
package app.impl

import app.actions.MatchesFlowProvider
import app.actions.FavouriteMatchesView
import app.ui.base3.ViewModelEvents
import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.Event
import com.welteza.app.model.FavouriteMatchesAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class EventsImpl(

) : MatchesFlowProvider, FavouriteMatchesView, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Default

    private val textEventsMutable = ViewModelEvents<String>()
    /**
     * Read-only view of the same holder, handed out through resultsFlow.
     */
    val textEventsView: ViewModelEvents<String> = textEventsMutable

    private val historyResetEventsMutable = ViewModelEvents<Event>()
    val historyResetEventsView: ViewModelEvents<Event> = historyResetEventsMutable

    private val refreshEventsMutable = ViewModelEvents<Event>()
    val refreshEventsView: ViewModelEvents<Event> = refreshEventsMutable

    init {
        // channel and flow that nothing keeps or reads
        Channel<Any>(Channel.BUFFERED).receiveAsFlow()
    }

    private val clearHistoryChannel = Channel<CheckClearHistoryEvent>(Channel.BUFFERED)
    private val clearHistoryFlow = clearHistoryChannel.receiveAsFlow()
    /**
     * receiveAsFlow hands each event to only one collector, so several collectors split the events
     * between them.
     */
    override val matchesFlow get() = clearHistoryFlow

    override fun onCheckClearHistory(event: CheckClearHistoryEvent) {

        // Sending from a coroutine on the default dispatcher keeps the caller from waiting when
        // the buffer is full.
        launch {
            clearHistoryChannel.send(event)
        }
    }

    private val favouriteActionsMutable = ViewModelEvents<FavouriteMatchesAction>()
    val favouriteActionsView: ViewModelEvents<FavouriteMatchesAction> = favouriteActionsMutable
    override fun onFavouriteAction(action: FavouriteMatchesAction) {
        if (favouriteActionsMutable.hasActiveObservers()) {
            favouriteActionsMutable.postValue(action)
        }
    }

    override fun hideProgress() {
        if (refreshEventsMutable.hasActiveObservers()) {
            // Event itself is posted as the value, so each signal carries no data.
            refreshEventsMutable.postValue(Event)
        }
    }

    /**
     * Carries the events posted by hideProgress, not favourite actions.
     */
    override val favouritesFlow: ViewModelEvents<Event> get() {
        return refreshEventsView
    }

    override fun showError(text: String) {
        if (textEventsMutable.hasActiveObservers()) {
            textEventsMutable.postValue(text)
        }
    }

    /**
     * Same holder that onFavouriteAction posts to.
     */
    override val favouriteActions: ViewModelEvents<FavouriteMatchesAction> get() {
        return favouriteActionsView
    }

    /**
     * Carries the events posted by refresh.
     */
    override val historyResetEvents: ViewModelEvents<Event> get() {
        return historyResetEventsView
    }

    override fun refresh() {
        if (historyResetEventsMutable.hasActiveObservers()) {
            historyResetEventsMutable.postValue(Event)
        }
    }

    /**
     * Carries the texts posted by showError.
     */
    override val resultsFlow: ViewModelEvents<String> get() {
        return textEventsView
    }
}
