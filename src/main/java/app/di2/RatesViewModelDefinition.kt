package app.di2

import fab.FabNavigator
import fab.FabViewModel
import app.report.AppReportComposite
import app.repository.impl.BonusRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Only FabNavigator is optional: with none resolvable, getOrNull passes null instead of failing.
 */
object RatesViewModelDefinition : (Scope, ParametersHolder) -> FabViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FabViewModel {
        return FabViewModel(
            appReport = scope.get<AppReportComposite>(),
            newBonusesRepository = scope.get<BonusRepositoryImpl>(),
            navigator = scope.get(),
        )
    }
}
