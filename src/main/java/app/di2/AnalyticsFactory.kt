/*
 * Builds a CoefficientsChangesRepository by resolving the definition keyed by
 * CoefficientsChangesCache, typed as CoefficientsChangesStore, and passing it as the only
 * constructor argument.
 */
package app.di2

import app.actions.CoefficientsChangesStore
import app.impl.CoefficientsChangesCache
import coefficients.CoefficientsChangesRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val CoefficientsChangesRepositoryFactory: (Scope, ParametersHolder) -> CoefficientsChangesRepository = { scope, it ->
    CoefficientsChangesRepository(
        scope.get<CoefficientsChangesStore>(CoefficientsChangesCache::class, null, null)
    )
}
