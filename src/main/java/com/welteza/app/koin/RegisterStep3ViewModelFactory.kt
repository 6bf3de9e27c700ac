/*
 * Builds RegisterStep3ViewModel for Koin from a User passed first and one more caller value. It
 * adds the application, login and change-password repositories, an error handler and an
 * additional-security event object from the scope.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.User
import com.welteza.app.other.impl.AdditionalSecurityEventImpl
import com.welteza.app.repository.impl.ChangePasswordRepositoryImpl
import com.welteza.app.repository.impl.LoginRepositoryImpl
import com.welteza.app.ui.authFlow.register.step3.RegisterStep3ViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterStep3ViewModelFactory : Function2<Scope, ParametersHolder, RegisterStep3ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegisterStep3ViewModel {
        val (user: User) = parameters
        // Each scope.get names a concrete Impl class, so Koin must have a definition registered
        // under that exact class, or resolution fails.
        return RegisterStep3ViewModel(
            scope.androidApplication(),
            parameters.component2(),
            user,
            scope.get<LoginRepositoryImpl>(),
            scope.get<OlimpErrorMessageHandler>(),
            scope.get<ChangePasswordRepositoryImpl>(),
            scope.get<AdditionalSecurityEventImpl>(),
        )
    }
}
