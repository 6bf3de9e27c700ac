/*
 * Creates a TransactionsViewModel from the scope's transactions mapper, repository, error message
 * handler and TransactionsUpdateEventImpl event holder. Each one is requested by its concrete
 * class, so Koin must be able to resolve that exact type, and the parameters argument is ignored.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.other.impl.TransactionsUpdateEventImpl
import com.welteza.app.repository.impl.TransactionsRepositoryImpl
import com.welteza.app.ui.balanceFlow.transactions.TransactionsViewModel
import com.welteza.app.ui.balanceFlow.transactions.mapper.TransactionsContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransactionsViewModelDefinition : (Scope, ParametersHolder) -> TransactionsViewModel {

    override fun invoke(
        it: Scope,
        p: ParametersHolder
    ) = TransactionsViewModel(
        mapper = it.get<TransactionsContentMapperImpl>(),
        repository = it.get<TransactionsRepositoryImpl>(),
        errorMessageHandler = it.get<OlimpErrorMessageHandler>(),
        transactionsUpdateEventHolder = it.get<TransactionsUpdateEventImpl>(),
    )
}
