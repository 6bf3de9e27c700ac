package app.di2

import app.history3.HistoryTabsViewModel
import app.impl.EventsImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * EventsImpl fills both matchesFlowProvider and quareNixView, so both get whatever its
 * registration yields.
 */
internal val ProfileViewModelDefinition: Scope.(ParametersHolder) -> HistoryTabsViewModel = {
    HistoryTabsViewModel(
        eventsHolder = get(),
        appReport = get(),
        eventsSender = get(),
        historyRepository = get(),
        globalBlockLoading = get(),
        errorMessageHandler = get(),
    )
}
