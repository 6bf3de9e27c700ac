package app.di2

import app.error2.NetworkErrorMapper2
import app.repository.impl.IdsRepositoryImpl
import app.repository.impl.MatchTypeRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.ui.headertab.HeaderTabVideoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Expects two parameters: the first typed by the constructor, the second a String.
 */
object MatchVideoViewModelFactory : Function2<Scope, ParametersHolder, HeaderTabVideoViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HeaderTabVideoViewModel {
        return HeaderTabVideoViewModel(
            scope.get<UserRepositoryImpl>(),
            parametersHolder.component1(),
            parametersHolder.elementAt(1, String::class),
            scope.get<IdsRepositoryImpl>(),
            scope.get<NetworkErrorMapper2>(),
            scope.get<MatchTypeRepositoryImpl>()
        )
    }
}
