package app.di2

import app.auth.AuthViewModel
import app.impl.NavCmdPipelineImpl
import com.welteza.app.model.KoinHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two arguments are read from KoinHelper at creation, not resolved through this scope.
 */
val AuthViewModelDefinition: Scope.(ParametersHolder) -> AuthViewModel = {
    AuthViewModel(
        get<NavCmdPipelineImpl>(),
        KoinHelper.loginStorage,
        KoinHelper.mainNavCmdPipeline,
    )
}
