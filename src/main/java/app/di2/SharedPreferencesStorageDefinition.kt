/*
 * Creates BetaTestStorage over whatever SharedPreferences the scope supplies, so the preferences
 * it reads and writes are chosen by that registration, not here.
 */
package app.di2

import android.content.SharedPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.BetaTestStorage

internal object SharedPreferencesStorageDefinition : Function2<Scope, ParametersHolder, BetaTestStorage> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BetaTestStorage {
        return BetaTestStorage(
            preferences = scope.get(),
        )
    }
}
