/*
 * Serves the UiSettingsStore contract with the AppSettingsStorageImpl found in the Koin scope, so
 * callers get whatever instance that registration yields.
 */
package app.di2

import app.contracts.UiSettingsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.AppSettingsStorageImpl

// Exposes the registered implementation under its interface type
object UiSettingsStoreProvider : Function2<Scope, ParametersHolder, UiSettingsStore> {
    override fun invoke(scope: Scope, params: ParametersHolder): UiSettingsStore {
        return scope.get<AppSettingsStorageImpl>()
    }
}
