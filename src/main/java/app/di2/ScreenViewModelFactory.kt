/*
 * Creates a FastBetInfoViewModel from a Screen and a FastBetInfoDialogType supplied by the caller,
 * plus three scope dependencies.
 */
package app.di2

import app.melnevel.FastBetInfoDialogType
import app.melnevel.FastBetInfoViewModel
import app.report.AppReportComposite
import app.repository.impl.UserRepositoryImpl
import app.storage.BetSettingsStorage
import org.koin.core.scope.Scope
import com.welteza.app.model.Screen
import org.koin.core.parameter.ParametersHolder

object ScreenViewModelFactory : Function2<Scope, ParametersHolder, FastBetInfoViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FastBetInfoViewModel {
        // The Screen must be at position 0 and the dialog type at position 1. They are passed as
        // the second and fourth constructor arguments.
        val (screen: Screen, dialogType: FastBetInfoDialogType) = parametersHolder
        return FastBetInfoViewModel(scope.get<AppReportComposite>(), screen, scope.get<BetSettingsStorage>(), dialogType, scope.get<UserRepositoryImpl>())
    }
}
