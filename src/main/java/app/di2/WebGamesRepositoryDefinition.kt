/*
 * Builds a WebGamesRepositoryImpl from the scope's ApiScopeProvider. Each invocation constructs a
 * new repository around whichever instance the scope resolves.
 */
package app.di2

import app.repository.impl.WebGamesRepositoryImpl
import app.user.network.ApiScopeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WebGamesRepositoryDefinition : (Scope, ParametersHolder) -> WebGamesRepositoryImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebGamesRepositoryImpl {
        return WebGamesRepositoryImpl(scope.get<ApiScopeProvider>())
    }
}
