/*
 * Builds OddinViewModel from six scope bindings, each named by concrete class: the report, the app
 * settings storage, the user repository, the network error mapper, the JS check repository and the
 * API scope provider.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.lantero.OddinViewModel
import app.repository.impl.JsCheckRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.report.AppReportComposite
import app.storage.AppSettingsStorageImpl
import app.user.network.ApiScopeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SixDependencyViewModelDefinition : Function2<Scope, ParametersHolder, OddinViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OddinViewModel {
        // uiSettings takes AppSettingsStorageImpl, a different binding from the AppSettingsStore
        // used by the other definitions here.
        return OddinViewModel(
            appReport = scope.get<AppReportComposite>(),
            uiSettings = scope.get<AppSettingsStorageImpl>(),
            userRepository = scope.get<UserRepositoryImpl>(),
            errorMessageHandler = scope.get<NetworkErrorMapper2>(),
            jsCheckerRepository = scope.get<JsCheckRepositoryImpl>(),
            apiScope = scope.get<ApiScopeProvider>(),
        )
    }
}
