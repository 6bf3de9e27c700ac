package app.di2

import app.melnevel.MelneVelDialogType
import app.melnevel.MelneVelViewModel
import app.report.AppReportComposite
import app.repository.impl.UserRepositoryImpl
import app.storage.BetSettingsStorage
import org.koin.core.scope.Scope
import com.welteza.app.model.Screen
import org.koin.core.parameter.ParametersHolder

object ScreenViewModelFactory : Function2<Scope, ParametersHolder, MelneVelViewModel> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MelneVelViewModel {
        // The caller passes the Screen first and the dialog type second. Position decides this,
        // not type.
        val (screen: Screen, dialogType: MelneVelDialogType) = parametersHolder
        return MelneVelViewModel(scope.get<AppReportComposite>(), screen, scope.get<BetSettingsStorage>(), dialogType, scope.get<UserRepositoryImpl>())
    }
}
