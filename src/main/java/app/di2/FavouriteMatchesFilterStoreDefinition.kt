package app.di2

import app.repository.impl.FavouriteMatchesFilterStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no dependencies and ignores parameters.
 */
object FavouriteMatchesFilterStoreDefinition : (Scope, ParametersHolder) -> FavouriteMatchesFilterStore {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavouriteMatchesFilterStore {
        // Every call returns a new store.
        return FavouriteMatchesFilterStore()
    }
}
