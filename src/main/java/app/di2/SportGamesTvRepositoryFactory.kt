/*
 * Creates the sport games TV repository, resolving apiScope from the Koin scope by its declared
 * type.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.SportGamesTvRepositoryImpl
import app.leaderboard.contract.ServiceProvider

val SPORT_GAMES_TV_REPOSITORY_FACTORY: Scope.(ParametersHolder) -> Any = {
    SportGamesTvRepositoryImpl(
        apiScope = get(),
    )
}
