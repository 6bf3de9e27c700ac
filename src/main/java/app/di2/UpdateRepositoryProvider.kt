/*
 * Provides UpdateRepository by looking up UpdateRepositoryImpl in the Koin scope, so it fails to
 * resolve unless that concrete class is itself registered.
 */
package app.di2

import app.domain.auth.UpdateRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.UpdateRepositoryImpl

// Exposes the registered implementation under its interface type
object UpdateRepositoryProvider : Function2<Scope, ParametersHolder, UpdateRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateRepository {
        return scope.get<UpdateRepositoryImpl>()
    }
}
