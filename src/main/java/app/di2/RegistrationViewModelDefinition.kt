/*
 * Koin definition that builds a RegistrationStep2ViewModel from scope lookups plus the caller's
 * parameters. The RegistrationResult is read with component2, the second value passed in
 * parametersOf. Callers must therefore supply at least two parameters, with a RegistrationResult
 * in that position. The first parameter is not read here.
 */
package app.di2

import app.di.getApplication
import app.error2.DelegatingErrorMapper
import app.impl.NavCmdQueue
import app.dorravex.RegistrationStep2ViewModel
import app.repository.impl.RegistrationRepositoryImpl
import com.welteza.app.model.RegistrationResult
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RegistrationViewModelDefinition : (Scope, ParametersHolder) -> RegistrationStep2ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegistrationStep2ViewModel {
        return RegistrationStep2ViewModel(
            application = scope.getApplication(),
            inputModels = scope.get(),
            mainNavCmdPipeline = scope.get<NavCmdQueue>(),
            registrationResult = parameters.component2<RegistrationResult>(),
            errorMessageHandler = scope.get<DelegatingErrorMapper>(),
            registrationRepository = scope.get<RegistrationRepositoryImpl>(),
        )
    }
}
