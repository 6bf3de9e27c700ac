/*
 * Creates an UpdateSettingsStorageImpl bound to the Android Application. androidApplication()
 * fails if no Android context was registered with Koin.
 */
package app.di2

import app.storage.UpdateSettingsStorageImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpdateSettingsStorageDefinition : (Scope, ParametersHolder) -> UpdateSettingsStorageImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateSettingsStorageImpl {
        return UpdateSettingsStorageImpl(scope.androidApplication())
    }
}
