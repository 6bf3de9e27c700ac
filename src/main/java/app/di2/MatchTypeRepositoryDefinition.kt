/*
 * Builds MatchTypeRepositoryImpl with ApiScopeProvider as its service provider.
 */
package app.di2

import app.repository.impl.MatchTypeRepositoryImpl
import app.user.network.ApiScopeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ApiScopeProvider must be registered under that exact class, or this throws.
 */
val MatchTypeRepositoryDefinition = { it: Scope, it2: ParametersHolder ->
    MatchTypeRepositoryImpl(
        serviceProvider = it.get(
            qualifier = null, clazz = ApiScopeProvider::class, parameters = null
        )
    )
}
