/*
 * Builds the third recovery step view model from a phone string and an input list passed by the
 * caller, in that order.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.recovery.RecoveryStep3ViewModel
object StringListViewModel : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val (phone: String, list: List<*>) = params

        // The cast checks only that the second parameter is a List; its elements are not checked
        // here.
        return RecoveryStep3ViewModel(
            phone = phone,
            application = scope.get(),
            inputModels = list as List<Nothing>,
            recoveryRepository = scope.get(),
            errorMessageHandler = scope.get<NetworkErrorMapper2>(),
        )
    }
}
