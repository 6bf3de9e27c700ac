/*
 * Returns whatever the scope resolves for the beta test repository, so that definition's lifetime
 * decides sharing.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.BetaTestRepositoryImpl

object SingleBetaTestRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return scope.get<BetaTestRepositoryImpl>()
    }
}
