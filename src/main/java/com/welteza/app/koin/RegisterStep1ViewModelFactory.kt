/*
 * Builds RegisterStep1ViewModel for Koin from three caller parameters read by position: email,
 * password and a third value. It adds the application, the environment, email-check and register
 * repositories, AppsFlyer parameter storage and an error handler from the scope.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.impl.CheckEmailRepositoryImpl
import com.welteza.app.repository.impl.RegisterRepositoryImpl
import com.welteza.app.storage.impl.AppsFlyerParametersStorageImpl
import com.welteza.app.ui.authFlow.register.step1.RegisterStep1ViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterStep1ViewModelFactory : Function2<Scope, ParametersHolder, RegisterStep1ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterStep1ViewModel {
        // Parameters 0 and 1 must both be Strings, in the order email then password. If a call
        // site swaps them, the code still compiles but the two values get mixed up.
        val (email: String, password: String) = parameters
        return RegisterStep1ViewModel(
            email,
            password,
            scope.androidApplication(),
            parameters.component3(),
            scope.get<OlimpAppEnvironment>(),
            scope.get<CheckEmailRepositoryImpl>(),
            scope.get<AppsFlyerParametersStorageImpl>(),
            scope.get<RegisterRepositoryImpl>(),
            scope.get<OlimpErrorMessageHandler>(),
        )
    }
}
