/*
 * Builds a BalanceViewModel for Koin by looking up the environment, user repository and content
 * mapper in the given scope. The definition ignores its parameters, so callers need pass none.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.impl.UserRepositoryImpl
import com.welteza.app.ui.balanceFlow.BalanceViewModel
import com.welteza.app.ui.balanceFlow.mapper.BalanceContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BalanceViewModelDefinition : (Scope, ParametersHolder) -> BalanceViewModel {

    override fun invoke(
        it: Scope,
        p: ParametersHolder
    ) = BalanceViewModel(
        olimpAppEnvironment = it.get<OlimpAppEnvironment>(),
        userRepository = it.get<UserRepositoryImpl>(),
        mapper = it.get<BalanceContentMapperImpl>(),
    )
}
