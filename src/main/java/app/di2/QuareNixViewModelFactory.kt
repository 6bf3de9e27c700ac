package app.di2

import app.jalvedor.QuareNixViewModel
import app.repository.impl.QuareNixRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import com.welteza.app.model.Screen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuareNixViewModelFactory : Function2<Scope, ParametersHolder, QuareNixViewModel> {
    /**
     * The caller must pass a Screen as the first parameter; a missing or wrongly typed first
     * parameter fails resolution.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = QuareNixViewModel(
        screen = parametersHolder.component1<Screen>(),
        userRepository = scope.get<UserRepositoryImpl>(),
        quareNixRepository = scope.get<QuareNixRepositoryImpl>(),
    )
}
