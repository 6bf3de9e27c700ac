/*
 * Builds TimeFilterViewModel from the report composite and the champ matches filter store, both
 * looked up in the Koin scope by concrete class, with no injection parameters.
 */
package app.di2

import app.repository.impl.ChampMatchesFilterStoreImpl
import app.report.AppReportComposite
import app.timefilter.TimeFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TwoDependencyViewModelDefinition : Function2<Scope, ParametersHolder, TimeFilterViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TimeFilterViewModel {
        return TimeFilterViewModel(
            appReport = scope.get<AppReportComposite>(),
            champMatchesFilterRepository = scope.get<ChampMatchesFilterStoreImpl>(),
        )
    }
}
