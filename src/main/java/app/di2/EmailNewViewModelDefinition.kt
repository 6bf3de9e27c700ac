/*
 * Builds an EmailNewViewModel entirely from the scope. Named arguments keep it independent of the
 * constructor's parameter order.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.ui.emailflow.EmailNewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmailNewViewModelDefinition : (Scope, ParametersHolder) -> EmailNewViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): EmailNewViewModel {

        // application and inputModels take their types from the constructor. The repository and
        // error mapper are requested as those exact classes, so each must be registered.
        return EmailNewViewModel(
            application = scope.get(),
            inputModels = scope.get(),
            setEmailRepository = scope.get<app.repository.impl.EmailRepository>(),
            errorMessageHandler = scope.get<NetworkErrorMapper2>(),
        )
    }
}
