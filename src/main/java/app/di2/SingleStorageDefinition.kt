/*
 * Builds the AppSettingsStore that many other definitions here request, from the Android
 * application and the custom API sign storage.
 */
package app.di2

import app.config.AppSettingsStore
import app.storage.CustomApiSignStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleStorageDefinition : Function2<Scope, ParametersHolder, AppSettingsStore> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppSettingsStore {
        return AppSettingsStore(
            application = scope.androidApplication(),
            customApiSignStorage = scope.get<CustomApiSignStorage>(),
        )
    }
}
