/*
 * Exposes the RegistrationErrorStorageImpl instance as StringSetStore.
 */
package app.di2

import app.storage.RegistrationErrorStorageImpl
import app.contracts.StringSetStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The lookup is by the implementation class, so that class must be registered itself.
 * RegistrationRepositoryDefinition resolves the same class.
 */
val RegistrationErrorStoreDefinition = { it: Scope, it2: ParametersHolder ->
    it.get<StringSetStore>(qualifier = null, clazz = RegistrationErrorStorageImpl::class, parameters = null)
}
