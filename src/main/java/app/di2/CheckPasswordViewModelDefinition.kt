/*
 * Builds a CheckPasswordViewModel from two caller parameters plus scope dependencies, passed
 * positionally in the constructor's order.
 */
package app.di2

import app.impl.NavCmdPipelineImpl
import app.ui.checkPassword.CheckPasswordViewModel
import com.welteza.app.model.checkPasswordTo.CheckPasswordTo
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CheckPasswordViewModelDefinition : (Scope, ParametersHolder) -> CheckPasswordViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckPasswordViewModel {
        // Callers must pass parameters in this order: first a value typed by the constructor's
        // second parameter, then a CheckPasswordTo. The final get() is typed by its constructor
        // parameter as well.
        return CheckPasswordViewModel(
            scope.androidApplication(),
            parameters.component1(),
            scope.get<NavCmdPipelineImpl>(),
            parameters.component2<CheckPasswordTo>(),
            scope.get()
        )
    }
}
