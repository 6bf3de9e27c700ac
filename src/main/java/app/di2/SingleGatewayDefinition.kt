/*
 * Builds a LanguageIdProvider from the locally stored language settings and the app settings
 * store, both looked up in the Koin scope by concrete class.
 */
package app.di2

import app.config.AppSettingsStore
import app.storage.LanguageSettingsStorage
import app.usersession.LanguageIdProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleGatewayDefinition : Function2<Scope, ParametersHolder, LanguageIdProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LanguageIdProvider {
        return LanguageIdProvider(
            languageSettings = scope.get<LanguageSettingsStorage>(),
            remoteSettingsGetter = scope.get<AppSettingsStore>(),
        )
    }
}
