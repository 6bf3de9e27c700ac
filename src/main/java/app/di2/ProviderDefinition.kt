/*
 * Creates a SportsIdsSortingRepositoryImpl backed by the SportsIdsSortingStorage that the scope
 * provides.
 */
package app.di2

import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.storage.SportsIdsSortingStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ProviderDefinition: Scope.(ParametersHolder) -> SportsIdsSortingRepositoryImpl = {
    SportsIdsSortingRepositoryImpl(
        sportsIdsSortingStorage = get<SportsIdsSortingStorage>(),
    )
}
