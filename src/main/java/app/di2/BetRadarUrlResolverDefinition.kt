/*
 * Creates a BetRadarUrlResolver from two settings storages, a settings store, the Application and
 * one more dependency, each taken from the scope. The parameters passed in are ignored.
 */
package app.di2

import app.actions.BetRadarUrlResolver
import app.config.AppSettingsStore
import app.storage.AppSettingsStorageImpl
import app.storage.LanguageSettingsStorage
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BetRadarUrlResolverDefinition : (Scope, ParametersHolder) -> BetRadarUrlResolver {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BetRadarUrlResolver {
        // The last untyped get() takes its type from the fifth constructor parameter, so that type
        // needs a definition reachable from this scope.
        return BetRadarUrlResolver(
            scope.get<AppSettingsStorageImpl>(),
            scope.androidApplication(),
            scope.get<LanguageSettingsStorage>(),
            scope.get<AppSettingsStore>(),
            scope.get(),
        )
    }
}
