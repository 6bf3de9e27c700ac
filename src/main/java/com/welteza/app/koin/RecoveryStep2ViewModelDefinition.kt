/*
 * Builds the view model for the second recovery step. It takes the phone and input models passed
 * by the caller, the Android application, and captcha, recovery and error-handler dependencies
 * resolved from the Koin scope.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.repository.impl.CaptchaRepositoryImpl
import com.welteza.app.repository.impl.RecoveryRepositoryImpl
import com.welteza.app.ui.authFlow.recovery.step2.RecoveryStep2ViewModel
import com.welteza.app.uiCore.input.InputModel

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecoveryStep2ViewModelDefinition : (Scope, ParametersHolder) -> RecoveryStep2ViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder): RecoveryStep2ViewModel {
        // Uses the same positional order as RecoveryStep1ViewModelDefinition: the phone,
        // then the input models.
        val phone: String = it.component1()
        // Only the List type is checked at runtime. Because of erasure, a list with other element
        // types fails only later, when its elements are used.
        val inputModels: List<InputModel> = it.component2()
        // Each call creates a fresh instance.
        return RecoveryStep2ViewModel(
            phone = phone,
            application = scope.androidApplication(),
            inputModels = inputModels,
            captchaRepository = scope.get<CaptchaRepositoryImpl>(),
            recoveryRepository = scope.get<RecoveryRepositoryImpl>(),
            errorMessageHandler = scope.get<OlimpErrorMessageHandler>(),
        )
    }
}
