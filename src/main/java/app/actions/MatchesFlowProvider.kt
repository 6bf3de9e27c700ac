package app.actions

import app.ui.base3.ViewModelEvents
import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.Event
import com.welteza.app.model.FavouriteMatchesAction

interface MatchesFlowProvider {
    /**
     * matchesFlow has its own type. The other four flows share ViewModelEvents.
     */
    val matchesFlow: kotlinx.coroutines.flow.Flow<CheckClearHistoryEvent>
    val favouritesFlow: ViewModelEvents<Event>
    val favouriteActions: ViewModelEvents<FavouriteMatchesAction>
    val historyResetEvents: ViewModelEvents<Event>
    val resultsFlow: ViewModelEvents<String>
}
