/*
 * Builds a live matches repository for one sport, whose id the caller passes as the only
 * parameter, while the service provider and user repository come from the scope.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.LiveMatchesRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.leaderboard.contract.ServiceProvider

object LiveMatchesRepositoryFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val (user: Int) = params
        return LiveMatchesRepositoryImpl(
            sportId = user,
            apiScope = scope.get<ServiceProvider>(),
            userRepository = scope.get<UserRepositoryImpl>(),
        )
    }
}
