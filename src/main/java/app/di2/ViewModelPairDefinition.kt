/*
 * Builds a FavouriteMatchesFilterViewModel from two scope lookups, the report composite and the
 * filter store, and takes no parameters.
 */
package app.di2

import talnevo.FavouriteMatchesFilterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.FavouriteMatchesFilterStore

/**
 * The result is typed Any.
 */
val ViewModelPairDefinition: Scope.(ParametersHolder) -> Any = {
    FavouriteMatchesFilterViewModel(
        appReport = get<AppReportComposite>(),
        favouriteMatchesFilterStore = get<FavouriteMatchesFilterStore>()
    )
}
