/*
 * Koin factory function that builds a MatchesRepositoryImpl from the matches API wrapper and
 * OrdinarBridge resolved from the scope, the same pair the stakes tab repository receives;
 * parameters are ignored.
 */
package com.welteza.app.koin

import com.welteza.app.network.impl.MatchesApiWrapperImpl
import com.welteza.app.other.impl.OrdinarBridge
import com.welteza.app.repository.impl.MatchesRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MatchesRepositoryDefinition : ((Scope, ParametersHolder) -> MatchesRepositoryImpl) {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MatchesRepositoryImpl = MatchesRepositoryImpl(
        scope.get<MatchesApiWrapperImpl>(),
        scope.get<OrdinarBridge>()
    )
}
