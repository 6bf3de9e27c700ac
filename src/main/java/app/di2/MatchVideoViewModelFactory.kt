/*
 * Creates a HeaderTabVideoViewModel from named scope dependencies and a match name passed in at
 * injection time.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import com.welteza.app.repository.impl.IdsRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.ui.headertab.HeaderTabVideoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MatchVideoViewModelFactory : Function2<Scope, ParametersHolder, HeaderTabVideoViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HeaderTabVideoViewModel {
        // matchName is read from the call-time parameters by its type rather than by position.
        // check, idsRepository and matchTypeRepository infer their types from the constructor.
        return HeaderTabVideoViewModel(
            userRepository = scope.get<UserRepositoryImpl>(),
            check = scope.get(),
            matchName = parametersHolder.get(),
            idsRepository = scope.get(),
            errorMessageHandler = scope.get<NetworkErrorMapper2>(),
            matchTypeRepository = scope.get(),
        )
    }
}
