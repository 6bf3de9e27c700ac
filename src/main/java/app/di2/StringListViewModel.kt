package app.di2

import app.error2.NetworkErrorMapper2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.recovery.RecoveryStep3ViewModel
import app.repository.impl.RecoveryRepository

object StringListViewModel : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Parameters are read by position: the phone string, then the list. Missing or mistyped
        // values throw, and List<*> leaves the elements unchecked.
        val (phone: String, list: List<*>) = params

        return RecoveryStep3ViewModel(
            phone = phone,
            app = scope.androidApplication(),
            pipeline = list,
            repository = scope.get<RecoveryRepository>(),
            errorMessageMapper = scope.get<NetworkErrorMapper2>(),
        )
    }
}
