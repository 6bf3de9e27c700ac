/*
 * Builds a HistoryRepositoryImpl from the scope's ServiceProvider, passed as apiScope, and its
 * UserRepositoryImpl.
 */
package app.di2

import app.leaderboard.contract.ServiceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.HistoryRepositoryImpl
import app.repository.impl.UserRepositoryImpl

/**
 * No parameters are taken, and the result is typed Any.
 */
val CacheServiceDefinition: Scope.(ParametersHolder) -> Any = {
    HistoryRepositoryImpl(
        apiScope = get<ServiceProvider>(),
        userRepository = get<UserRepositoryImpl>(),
    )
}
