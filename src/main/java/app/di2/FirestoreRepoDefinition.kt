/*
 * Constructs a NewYearRepositoryImpl from the app settings store, its own storage and a
 * check-parameter provider.
 */
package app.di2

import app.config.AppSettingsStore
import app.repository.impl.NewYearRepositoryImpl
import app.storage.NewYearStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each run of the lambda creates a new repository. Whether it is shared depends on registering it
 * with single rather than factory.
 */
internal val FirestoreRepoDefinition: Scope.(ParametersHolder) -> NewYearRepositoryImpl = {
    NewYearRepositoryImpl(
        remoteSettingsGetter = get<AppSettingsStore>(),
        newYearStorage = get<NewYearStorage>(),
        acCheckParamsProvider = get(),
    )
}
