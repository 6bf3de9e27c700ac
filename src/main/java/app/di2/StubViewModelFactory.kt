/*
 * Returns a new CreatePinCodeViewModel built with no arguments. The scope and parameters are both
 * ignored.
 */
package app.di2

import org.koin.core.scope.Scope
import pincode.CreatePinCodeViewModel
import org.koin.core.parameter.ParametersHolder

object StubViewModelFactory : Function2<Scope, ParametersHolder, CreatePinCodeViewModel> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CreatePinCodeViewModel {
        return CreatePinCodeViewModel()
    }
}
