/*
 * Creates a HistoryViewModel for Koin, taking historyType from the caller's first definition
 * parameter and every other dependency from the scope by concrete implementation type.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.HistoryErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.other.impl.HistoryUpdateEventImpl
import com.welteza.app.repository.impl.UserRepositoryImpl
import com.welteza.app.ui.historyFlow.HistoryViewModel
import com.welteza.app.ui.historyFlow.mapper.HistoryContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HistoryViewModelDefinition : Function2<Scope, ParametersHolder, HistoryViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HistoryViewModel {
        // UserRepositoryImpl fills both userRepository and userRefresher, and
        // HistoryUpdateEventImpl fills both holder and sender; each get resolves separately, so
        // the paired arguments share one instance only if that type is registered as a single or
        // scoped definition.
        return HistoryViewModel(
            olimpAppEnvironment = scope.get<OlimpAppEnvironment>(),
            historyType = parameters.component1(),
            userRepository = scope.get<UserRepositoryImpl>(),
            mapper = scope.get<HistoryContentMapperImpl>(),
            errorMessageHandler = scope.get<HistoryErrorMessageHandler>(),
            userRefresher = scope.get<UserRepositoryImpl>(),
            historyUpdateEventHolder = scope.get<HistoryUpdateEventImpl>(),
            historyUpdateEventSender = scope.get<HistoryUpdateEventImpl>()
        )
    }

}
