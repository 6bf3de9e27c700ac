package app.di2

import app.actions.CoefficientsChangesStore
import app.impl.CoefficientsChangesCache
import coefficients.CoefficientsChangesRepository

/**
 * The store is requested under CoefficientsChangesCache, the implementation class, not the
 * interface.
 */
val CoefficientsChangesRepositoryFactory: (ca0.a_2, z90.a_2) -> CoefficientsChangesRepository = { scope, it ->
    CoefficientsChangesRepository(
        scope.b<CoefficientsChangesStore>(null, CoefficientsChangesCache::class, null)
    )
}
