/*
 * Builds a LoginViaPinCodeViewModel from the Android application and four dependencies that the
 * Koin scope resolves by class. Unlike the password variant, it takes no input models or other
 * caller parameters.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.remote.RemoteSettingsStorage
import com.welteza.app.repository.impl.LoginRepositoryImpl
import com.welteza.app.ui.authFlow.login.viaPinCode.LoginViaPinCodeViewModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViaPinCodeViewModelDefinition : (Scope, ParametersHolder) -> LoginViaPinCodeViewModel {
    /**
     * The ParametersHolder is never read, so any parameters passed at injection are ignored.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): LoginViaPinCodeViewModel = LoginViaPinCodeViewModel(
        application = scope.androidApplication(),
        loginRepository = scope.get<LoginRepositoryImpl>(),
        errorMessageHandler = scope.get<OlimpErrorMessageHandler>(),
        olimpAppEnvironment = scope.get<OlimpAppEnvironment>(),
        remoteSettingsGetter = scope.get<RemoteSettingsStorage>(),
    )
}
