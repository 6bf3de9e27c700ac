/*
 * Builds the UserEditStep0ViewModel from UserEditRepositoryImpl and NetworkErrorMapper2. Both are
 * fetched by their concrete classes, so those exact classes need definitions.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.repository.impl.UserEditRepositoryImpl
import com.welteza.app.ui.userEditStep0.UserEditStep0ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserEditStepViewModelDefinition : (Scope, ParametersHolder) -> UserEditStep0ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserEditStep0ViewModel {
        return UserEditStep0ViewModel(
            scope.get<UserEditRepositoryImpl>(),
            scope.get<NetworkErrorMapper2>(),
        )
    }
}
