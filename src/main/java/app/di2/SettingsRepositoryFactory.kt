/*
 * Builds a BetSettingsStorage from two type-inferred scope lookups and the AppSettingsStore.
 * Call-time parameters are ignored.
 */
package app.di2

import app.config.AppSettingsStore
import app.storage.BetSettingsStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SettingsRepositoryFactory : Function2<Scope, ParametersHolder, BetSettingsStorage> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BetSettingsStorage {
        return BetSettingsStorage(scope.get(), scope.get(), scope.get<AppSettingsStore>())
    }
}
