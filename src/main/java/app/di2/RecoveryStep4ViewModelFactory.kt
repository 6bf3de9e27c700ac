/*
 * Builds the fourth recovery step view model from a bundle and a list of validated inputs supplied
 * by the caller, typed to return the view model itself.
 */
package app.di2

import com.welteza.app.model.RecoveryStep4Bundle
import app.impl.NavCmdPipelineImpl
import app.error2.NetworkErrorMapper2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.ui.recoveryStep4.RecoveryStep4ViewModel
import app.ui.input2.ValidatedInput
import app.repository.impl.LoginRepositoryImpl
object RecoveryStep4ViewModelFactory : (Scope, ParametersHolder) -> RecoveryStep4ViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): RecoveryStep4ViewModel {
        // The bundle comes first and the input list second.
        val (bundle: RecoveryStep4Bundle, prefs: List<*>) = params
        // The cast checks only that the object is a List, since element types are erased, and
        // androidApplication needs an Android context registered with Koin.
        return RecoveryStep4ViewModel(
            application = scope.androidApplication(),
            inputModels = prefs as List<ValidatedInput>,
            bundle = bundle,
            navCmdPipeline = scope.get<NavCmdPipelineImpl>(),
            loginRepository = scope.get<LoginRepositoryImpl>(),
            recoveryRepository = scope.get(),
            errorMessageHandler = scope.get<NetworkErrorMapper2>(),
        )
    }
}
