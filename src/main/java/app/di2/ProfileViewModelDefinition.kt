/*
 * Builds a HistoryTabsViewModel with history data, event handling, reporting, loading state and
 * error mapping drawn from Koin.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.history3.HistoryTabsViewModel
import app.impl.EventsImpl
import app.report.AppReportComposite
import app.repository.impl.HistoryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * eventsHolder and eventsSender both resolve EventsImpl. When EventsImpl is registered as single,
 * both roles are filled by the same object.
 */
internal val ProfileViewModelDefinition: Scope.(ParametersHolder) -> HistoryTabsViewModel = {
    HistoryTabsViewModel(
        eventsHolder = get<EventsImpl>(),
        appReport = get<AppReportComposite>(),
        eventsSender = get<EventsImpl>(),
        historyRepository = get<HistoryRepositoryImpl>(),
        globalBlockLoading = get(),
        errorMessageHandler = get<NetworkErrorMapper2>(),
    )
}
