/*
 * Definition lambda that builds a new AuthViewModel from no dependencies, ignoring its scope and
 * parameters.
 */
package app.di2

import com.welteza.app.ui.authFlow.AuthViewModel
import com.welteza.app.model.KoinHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AuthViewModelDefinition: Scope.(ParametersHolder) -> AuthViewModel = {
    AuthViewModel()
}
