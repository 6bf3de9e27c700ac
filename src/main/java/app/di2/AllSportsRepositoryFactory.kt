/*
 * Builds the all-sports repository for Koin from the language settings, the service provider and
 * the app settings store, each resolved from the calling scope.
 */
package app.di2

import app.config.AppSettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.AllSportsRepositoryImpl
import app.leaderboard.contract.ServiceProvider
import app.storage.LanguageSettingsStorage

val ALL_SPORTS_REPOSITORY_FACTORY: Scope.(ParametersHolder) -> Any = {
    AllSportsRepositoryImpl(
        languageSettings = get<LanguageSettingsStorage>(),
        apiScope = get<ServiceProvider>(),
        remoteSettingsGetter = get<AppSettingsStore>(),
    )
}
