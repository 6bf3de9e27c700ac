/*
 * Constructs the UpdateRepositoryImpl from the API scope, channel storage, language settings,
 * acCheckParamsProvider and update settings storage, all taken from the Koin scope.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repository.impl.UpdateRepositoryImpl

object UpdateRepositoryImplProvider : Function2<Scope, ParametersHolder, UpdateRepositoryImpl>  {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateRepositoryImpl {
        return UpdateRepositoryImpl(
            apiScope = scope.get(),
            channelStorage = scope.get(),
            languageSettings = scope.get(),
            acCheckParamsProvider = scope.get(),
            updateSettingsStorage = scope.get(),
        )
    }
}
