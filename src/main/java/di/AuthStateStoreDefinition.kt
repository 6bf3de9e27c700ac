/*
 * Answers AuthStateStore requests with the object registered under CategoriesCacheStorage. The
 * cast throws ClassCastException unless that object implements AuthStateStore.
 */
package di

import app.contracts.AuthStateStore
import app.storage.CategoriesCacheStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AuthStateStoreDefinition : (Scope, ParametersHolder) -> AuthStateStore {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthStateStore {
        return scope.get<Any>(CategoriesCacheStorage::class, null, null) as AuthStateStore
    }
}
