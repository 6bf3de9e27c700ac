package app.di2

import com.welteza.app.model.RecoveryStep4Bundle
import app.impl.NavCmdPipelineImpl
import app.error2.NetworkErrorMapper2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import recoverystep4.RecoveryStep4ViewModel
import app.repository.impl.LoginRepositoryImpl
import com.welteza.app.repository.RecoveryRepository
object RecoveryStep4ViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The bundle comes first and the list second, and reversing them or omitting one throws.
        // List<*> leaves the element types unchecked.
        val (bundle: RecoveryStep4Bundle, prefs: List<*>) = params
        return RecoveryStep4ViewModel(
            prefs = prefs,
            bundle = bundle,
            app = scope.androidApplication(),
            pipeline = scope.get<NavCmdPipelineImpl>(),
            repository = scope.get<LoginRepositoryImpl>(),
            recoveryRepository = scope.get<RecoveryRepository>(),
            errorMessageMapper = scope.get<NetworkErrorMapper2>(),
        )
    }
}
