/*
 * Builds a UserEditStep1ViewModel from the Application, two caller parameters and two scope
 * dependencies.
 */
package app.di2

import app.ui.useredit.UserEditStep1ViewModel
import com.welteza.app.model.UserEditBundle
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserEditViewModelDefinition : (Scope, ParametersHolder) -> UserEditStep1ViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserEditStep1ViewModel {

        // Callers pass parameters in this order: first a value typed by the second constructor
        // parameter, then a UserEditBundle. A missing or mistyped parameter fails resolution.
        return UserEditStep1ViewModel(
            scope.androidApplication(),
            parameters.component1(),
            parameters.component2<UserEditBundle>(),
            scope.get(),
            scope.get(),
        )
    }
}
