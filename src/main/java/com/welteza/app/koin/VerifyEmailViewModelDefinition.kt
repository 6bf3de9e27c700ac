/*
 * Koin factory for VerifyEmailViewModel. It takes the caller's first injection parameter plus the
 * email repository, user repository, error handler and app environment resolved from the scope.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.impl.EmailRepository
import com.welteza.app.repository.impl.UserRepositoryImpl
import com.welteza.app.ui.emailFlow.verifyEmail.VerifyEmailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerifyEmailViewModelDefinition : Function2<Scope, ParametersHolder, VerifyEmailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VerifyEmailViewModel {
        // component1 needs at least one injection parameter. The environment comes last here,
        // unlike in SetEmailViewModelDefinition.
        return VerifyEmailViewModel(
            parameters.component1(),
            scope.get<EmailRepository>(),
            scope.get<UserRepositoryImpl>(),
            scope.get<OlimpErrorMessageHandler>(),
            scope.get<OlimpAppEnvironment>()
        )
    }
}
