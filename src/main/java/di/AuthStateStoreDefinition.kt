package di

import app.contracts.AuthStateStore
import app.storage.CategoriesCacheStorage

object AuthStateStoreDefinition : (ca0.a_2, z90.a_2) -> AuthStateStore {
    override fun invoke(scope: ca0.a_2, params: z90.a_2): AuthStateStore {
        // Reuses CategoriesCacheStorage as AuthStateStore; that class must implement the
        // interface.
        return scope.b(null, CategoriesCacheStorage::class, null) as AuthStateStore
    }
}
