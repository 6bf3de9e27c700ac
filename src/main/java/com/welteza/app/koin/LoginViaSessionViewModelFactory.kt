/*
 * Builds LoginViaSessionViewModel for Koin from the Android application, one value the caller
 * passes, and a login repository and error handler resolved from the scope.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.repository.impl.LoginRepositoryImpl
import com.welteza.app.ui.authFlow.login.viaSession.LoginViaSessionViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViaSessionViewModelFactory : Function2<Scope, ParametersHolder, LoginViaSessionViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginViaSessionViewModel {
        // component1() has no type here, so the expected type of the first parameter comes from
        // the view model's second constructor argument.
        return LoginViaSessionViewModel(
            scope.androidApplication(),
            parameters.component1(),
            scope.get<LoginRepositoryImpl>(),
            scope.get<OlimpErrorMessageHandler>(),
        )
    }
}
