/*
 * Answers RetryCountStorage lookups by returning whatever instance the scope yields for
 * AbTestStorage.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.AbTestStorage
import app.contracts.RetryCountStorage

val DelegatedSettingsDefinition: Scope.(ParametersHolder) -> RetryCountStorage = {
    get<AbTestStorage>()
}
