/*
 * Creates an UpdateItemsProvider from the Android Application registered with Koin and the scope's
 * LanguageSettingsStorage.
 */
package app.di2

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.LanguageSettingsStorage
import update.UpdateItemsProvider

internal object ServiceSingleDefinition : Function2<Scope, ParametersHolder, UpdateItemsProvider> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): UpdateItemsProvider {
        // androidApplication() throws if Koin was started without an Android context, so this
        // definition needs one.
        return UpdateItemsProvider(
            application = scope.androidApplication(),
            languageSettings = scope.get<LanguageSettingsStorage>(),
        )
    }
}
