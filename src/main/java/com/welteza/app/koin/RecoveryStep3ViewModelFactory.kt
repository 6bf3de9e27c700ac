/*
 * Builds RecoveryStep3ViewModel for Koin from two caller parameters, read by position, plus the
 * application, a recovery repository and an error handler from the scope.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.repository.impl.RecoveryRepositoryImpl
import com.welteza.app.ui.authFlow.recovery.step3.RecoveryStep3ViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecoveryStep3ViewModelFactory : Function2<Scope, ParametersHolder, RecoveryStep3ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecoveryStep3ViewModel {
        // Parameter 0 must be the email String. Parameter 1 is read below with component2(), and
        // its type comes from the constructor's third argument.
        val (email: String) = parameters
        return RecoveryStep3ViewModel(
            email,
            scope.androidApplication(),
            parameters.component2(),
            scope.get<RecoveryRepositoryImpl>(),
            scope.get<OlimpErrorMessageHandler>(),
        )
    }
}
