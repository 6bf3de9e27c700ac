/*
 * Builds a ResultsViewModel from scope-resolved sorting, settings, reporting, statistics, menu and
 * error-mapping dependencies, plus one value supplied at injection time.
 */
package app.di2

import app.impl.SportsSorter
import brasaVio.ErrorMapperImpl
import app.match.list2.MenuItemsSource
import app.nav.results.ResultsViewModel
import app.report.AppReportComposite
import app.repository.impl.AllSportsRepositoryImpl
import app.repository.impl.ObservableSettingsState
import app.repository.impl.SportsIdsSortingRepositoryImpl
import app.storage.StatisticStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IntArgViewModelFactory : Function2<Scope, ParametersHolder, ResultsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ResultsViewModel {
        // Arguments are positional. The fifth slot takes the first call-time parameter, which must
        // be present, and the two untyped lookups take their types from the constructor slots they
        // fill.
        return ResultsViewModel(
            scope.get<SportsSorter>(),
            scope.get(),
            scope.get<ObservableSettingsState>(),
            scope.get<AppReportComposite>(),
            parametersHolder.component1(),
            scope.get<StatisticStorage>(),
            scope.get(),
            scope.get<MenuItemsSource>(),
            scope.get<ErrorMapperImpl>()
        )
    }
}
