/*
 * Builds a SavePinCodeStep2ViewModel. It passes the caller's first parameter as its code, together
 * with the environment and error handler resolved from the Koin scope.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.authFlow.savePinCode.step2.SavePinCodeStep2ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavePinCodeStep2ViewModelDefinition : (Scope, ParametersHolder) -> SavePinCodeStep2ViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder): SavePinCodeStep2ViewModel {
        // If the first parameter is missing or is not a String, resolution fails here before the
        // view model is built.
        val firstPinCode: String = it.component1()
        return SavePinCodeStep2ViewModel(
            code = firstPinCode,
            olimpAppEnvironment = scope.get<OlimpAppEnvironment>(),
            errorMessageHandler = scope.get<OlimpErrorMessageHandler>()
        )
    }
}
