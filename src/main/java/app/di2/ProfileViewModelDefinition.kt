package app.di2

import app.error2.NetworkErrorMapper2
import app.history3.HistoryTabsViewModel
import app.impl.EventsImpl
import app.report.AppReportComposite
import app.repository.impl.HistoryRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * EventsImpl fills both matchesFlowProvider and quareNixView, so both get whatever its
 * registration yields.
 */
internal val ProfileViewModelDefinition: Scope.(ParametersHolder) -> HistoryTabsViewModel = {
    HistoryTabsViewModel(
        matchesFlowProvider = get<EventsImpl>(),
        userEventListener = get<AppReportComposite>(),
        quareNixView = get<EventsImpl>(),
        orderSyncService = get<HistoryRepositoryImpl>(),
        loadingStateHolder = get(),
        networkErrorMapper = get<NetworkErrorMapper2>(),
    )
}
