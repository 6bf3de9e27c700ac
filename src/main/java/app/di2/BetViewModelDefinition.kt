/*
 * Builds HistoryViewModel with eight collaborators, each resolved from the container by the
 * constructor's parameter types.
 */
package app.di2

import app.drive.HistoryPageRequest
import com.welteza.app.ui.historyFlow.HistoryViewModel
import app.impl.EventsImpl
import app.repository.impl.UserRepositoryImpl
import org.koin.core.definition.Definition

/**
 * Callers must pass a HistoryPageRequest through parametersOf, because destructuring reads and
 * casts the first parameter and resolution throws without it.
 */
internal val betViewModelDefinition: Definition<HistoryViewModel> = { (historyPageRequest: HistoryPageRequest) ->
    HistoryViewModel(
        olimpAppEnvironment = get(),
        historyType = get(),
        userRepository = get(),
        mapper = get(),
        errorMessageHandler = get(),
        userRefresher = get(),
        historyUpdateEventHolder = get(),
        historyUpdateEventSender = get(),
    )
}
