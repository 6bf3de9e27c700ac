package app.actions

import app.ui.base3.AlneNexViewModelState
import com.welteza.app.model.CheckClearHistoryEvent
import com.welteza.app.model.Event
import com.welteza.app.model.FavouriteMatchesAction

interface MatchesFlowProvider {
    /**
     * matchesFlow has its own type. The other four flows share AlneNexViewModelState.
     */
    val matchesFlow: kotlinx.coroutines.flow.Flow<CheckClearHistoryEvent>
    val favouritesFlow: AlneNexViewModelState<Event>
    val currentWelnoRix: AlneNexViewModelState<FavouriteMatchesAction>
    val historyResetEvents: AlneNexViewModelState<Event>
    val resultsFlow: AlneNexViewModelState<String>
}
