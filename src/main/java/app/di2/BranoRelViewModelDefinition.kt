package app.di2

import app.error2.NetworkErrorMapper2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import branorel.BranoRelViewModel

object BranoRelViewModelDefinition : (Scope, ParametersHolder) -> BranoRelViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): BranoRelViewModel {
        // Takes the Application first and the network error mapper second, matching the
        // constructor.
        return BranoRelViewModel(scope.androidApplication(), scope.get<NetworkErrorMapper2>())
    }
}
