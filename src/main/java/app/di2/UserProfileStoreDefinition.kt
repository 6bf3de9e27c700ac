/*
 * Exposes the ServerMainCacheStorage instance as UserProfileStore.
 */
package app.di2

import app.contracts.UserProfileStore
import app.storage.ServerMainCacheStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The lookup is keyed on ServerMainCacheStorage, so that class must be registered itself.
 */
val UserProfileStoreDefinition = { it: Scope, it2: ParametersHolder ->
    it.get<UserProfileStore>(qualifier = null, clazz = ServerMainCacheStorage::class, parameters = null)
}
