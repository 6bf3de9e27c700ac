package app.di2

import app.actions.EnabledChecker
import app.error2.HttpStatusErrorMapper
import app.repository.impl.LoginRepositoryImpl
import app.ui.loginViaSession.LoginViaSessionViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViaSessionViewModelDefinition : Function2<Scope, ParametersHolder, LoginViaSessionViewModel> {
    /**
     * loginPageIds is the first injection parameter, with its type inferred from the constructor.
     * EnabledChecker is optional: getOrNull gives null without a definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = LoginViaSessionViewModel(
        application = scope.androidApplication(),
        inputModels = scope.get(),
        enabledChecker = scope.getOrNull<EnabledChecker>(),
        loginRepository = scope.get<LoginRepositoryImpl>(),
        errorMessageHandler = scope.get<HttpStatusErrorMapper>(),
    )
}
