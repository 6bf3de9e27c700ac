/*
 * Builds SelectSportViewModel from six scope bindings: the main repository, the sports
 * configuration, the report, the sports sorter, the sport selection mapper and the main matches
 * filter store. It reads no injection parameters.
 */
package app.di2

import app.impl.SportsSorter
import app.repository.impl.MainMatchesFilterStore
import app.repository.impl.MainRepositoryImpl
import app.report.AppReportComposite
import app.symetor.SportSelectionMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import peldaBex.SelectSportViewModel

internal object SixDependencyCardViewModelDefinition : Function2<Scope, ParametersHolder, SelectSportViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SelectSportViewModel {
        // configureSportsRepository is the only argument resolved by inferred type; the others
        // name concrete classes.
        return SelectSportViewModel(
            mainRepository = scope.get<MainRepositoryImpl>(),
            configureSportsRepository = scope.get(),
            appReport = scope.get<AppReportComposite>(),
            sportsSorting = scope.get<SportsSorter>(),
            selectSportContentMapper = scope.get<SportSelectionMapperImpl>(),
            mainMatchesFilterRepository = scope.get<MainMatchesFilterStore>(),
        )
    }
}
