package app.di2

import app.config.AppSettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Returns the existing AppSettingsStore from the scope instead of constructing one.
 */
val DelegatedLookupDefinition: Scope.(ParametersHolder) -> Any = {
    get<AppSettingsStore>()
}
