package app.di2

import app.error2.NetworkErrorMapper2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import branorel.TestWidgetsViewModel

object TestWidgetsViewModelDefinition : (Scope, ParametersHolder) -> TestWidgetsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TestWidgetsViewModel {
        // Takes the Application first and the network error mapper second, matching the
        // constructor.
        return TestWidgetsViewModel(scope.androidApplication(), scope.get<NetworkErrorMapper2>())
    }
}
