/*
 * Koin factory for SetEmailViewModel. It combines the caller's first injection parameter with the
 * app environment, email repository, check-email repository, user repository, error handler and
 * Application from the scope.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.impl.CheckEmailRepositoryImpl
import com.welteza.app.repository.impl.EmailRepository
import com.welteza.app.repository.impl.UserRepositoryImpl
import com.welteza.app.ui.emailFlow.setEmail.SetEmailViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SetEmailViewModelDefinition : Function2<Scope, ParametersHolder, SetEmailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetEmailViewModel {
        // Dependencies are resolved in this order, which differs from the constructor's argument order
        val environment = scope.get<OlimpAppEnvironment>()
        val repository = scope.get<EmailRepository>()
        // UserRepositoryImpl is held as refresher and goes in fifth, after the check-email
        // repository.
        val refresher = scope.get<UserRepositoryImpl>()
        val handler = scope.get<OlimpErrorMessageHandler>()
        val application = scope.androidApplication()
        // Resolved last but passed fourth, so a constructor change must update the argument list,
        // not this order.
        val checkEmailRepository = scope.get<CheckEmailRepositoryImpl>()
        // component1 requires the caller to pass at least one injection parameter.
        return SetEmailViewModel(
            parameters.component1(),
            environment,
            repository,
            checkEmailRepository,
            refresher,
            handler,
            application
        )
    }
}
