/*
 * Wraps the SharedPreferences resolved from Koin in a new LanguageSettingsStorage. Resolution
 * throws if no SharedPreferences binding is reachable from the scope.
 */
package app.di2

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.LanguageSettingsStorage

internal object SharedPrefsStoreDefinition : Function2<Scope, ParametersHolder, LanguageSettingsStorage> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): LanguageSettingsStorage {
        return LanguageSettingsStorage(scope.get<SharedPreferences>())
    }
}
