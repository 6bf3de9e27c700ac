/*
 * Assembles a QuickLoginViewModel from scope dependencies plus one caller-supplied
 * QuickLoginBundle. The application and biometric checker are resolved by the constructor's
 * parameter types; the others are fetched by the named implementation classes.
 */
package app.di2

import app.actions.EnabledChecker
import app.impl.NavCmdQueue
import com.welteza.app.model.QuickLoginBundle
import app.error2.QuickLoginErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.quickLogin.QuickLoginViewModel
import app.repository.impl.LoginRepositoryImpl
import app.repository.impl.UserRepositoryImpl

object QuickLoginViewModelDefinition : Function2<Scope, ParametersHolder, QuickLoginViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuickLoginViewModel {
        // Destructures the first call parameter as the QuickLoginBundle; the caller must pass it
        // when requesting the view model, or Koin throws on the missing or mistyped value.
        val (quickLoginBundle: QuickLoginBundle) = parameters

        return QuickLoginViewModel(
            application = scope.get(),
            userRepository = scope.get<UserRepositoryImpl>(),
            loginRepository = scope.get<LoginRepositoryImpl>(),
            biometricChecker = scope.get(),
            quickLoginBundle = quickLoginBundle,
            mainNavCmdPipeline = scope.get<NavCmdQueue>(),
            errorMessageHandler = scope.get<QuickLoginErrorMapper>(),
        )
    }
}
