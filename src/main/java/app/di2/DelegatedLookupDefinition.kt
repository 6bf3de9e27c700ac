/*
 * Answers AppSettings lookups by returning whatever instance the scope yields for
 * AppSettingsStore.
 */
package app.di2

import app.config.AppSettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config.AppSettings

val DelegatedLookupDefinition: Scope.(ParametersHolder) -> AppSettings = {
    get<AppSettingsStore>()
}
