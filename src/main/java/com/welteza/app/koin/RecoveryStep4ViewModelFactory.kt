/*
 * Builds RecoveryStep4ViewModel for Koin. The caller passes a RecoveryStep4Bundle first and one
 * more value second. The factory adds the application, login and recovery repositories, an error
 * handler and an additional-security event object, each resolved by its concrete class.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.RecoveryStep4Bundle
import com.welteza.app.other.impl.AdditionalSecurityEventImpl
import com.welteza.app.repository.impl.LoginRepositoryImpl
import com.welteza.app.repository.impl.RecoveryRepositoryImpl
import com.welteza.app.ui.authFlow.recovery.step4.RecoveryStep4ViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecoveryStep4ViewModelFactory : Function2<Scope, ParametersHolder, RecoveryStep4ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RecoveryStep4ViewModel {
        val (bundle: RecoveryStep4Bundle) = parameters
        // Argument order differs from parameter order: the second parameter goes into the second
        // slot and the bundle into the third.
        return RecoveryStep4ViewModel(
            scope.androidApplication(),
            parameters.component2(),
            bundle,
            scope.get<LoginRepositoryImpl>(),
            scope.get<RecoveryRepositoryImpl>(),
            scope.get<OlimpErrorMessageHandler>(),
            scope.get<AdditionalSecurityEventImpl>(),
        )
    }
}
