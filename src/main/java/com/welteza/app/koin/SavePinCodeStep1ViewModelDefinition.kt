/*
 * Returns a new SavePinCodeStep1ViewModel with no dependencies on each call. Both the scope and
 * the parameters are ignored.
 */
package com.welteza.app.koin

import com.welteza.app.ui.authFlow.savePinCode.step1.SavePinCodeStep1ViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SavePinCodeStep1ViewModelDefinition : (Scope, ParametersHolder) -> SavePinCodeStep1ViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder): SavePinCodeStep1ViewModel {
        return SavePinCodeStep1ViewModel()
    }
}
