/*
 * Creates the GIF repository, resolving apiScope from the Koin scope by the constructor's
 * parameter type.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.GifRepositoryImpl
import app.leaderboard.contract.ServiceProvider

val GIF_REPOSITORY_FACTORY: Scope.(ParametersHolder) -> Any = {
    GifRepositoryImpl(
        apiScope = get(),
    )
}
