/*
 * Builds AppSettingsStorageImpl on the SharedPreferences instance registered in the scope; caller
 * parameters are ignored, and get throws if SharedPreferences has no definition.
 */
package app.di2

import android.content.SharedPreferences
import app.storage.AppSettingsStorageImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SettingsStorageFactory : (Scope, ParametersHolder) -> AppSettingsStorageImpl {
    override fun invoke(scope: Scope, defParams: ParametersHolder): AppSettingsStorageImpl {
        return AppSettingsStorageImpl(
            scope.get<SharedPreferences>(SharedPreferences::class, null, null)
        )
    }
}
