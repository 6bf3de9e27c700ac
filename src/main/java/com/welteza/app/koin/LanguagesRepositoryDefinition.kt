/*
 * Koin factory function that resolves the network scope resolver and the languages mapper from the
 * scope, in that positional order, and passes them to a new LanguagesRepositoryImpl; parameters
 * are ignored.
 */
package com.welteza.app.koin

import com.welteza.app.mapper.impl.LanguagesMapperImpl
import com.welteza.app.network.impl.NetworkScopeV1Resolver
import com.welteza.app.repository.impl.LanguagesRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LanguagesRepositoryDefinition : ((Scope, ParametersHolder) -> LanguagesRepositoryImpl) {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LanguagesRepositoryImpl = LanguagesRepositoryImpl(
        scope.get<NetworkScopeV1Resolver>(),
        scope.get<LanguagesMapperImpl>()
    )
}
