/*
 * Creates a LineTabsViewModel from a matches repository and a search-matches content mapper, both
 * resolved from the Koin scope; no injection parameters are read.
 */
package com.welteza.app.koin

import com.welteza.app.repository.impl.MatchesRepositoryImpl
import com.welteza.app.ui.common.component.searchMatches.mapper.SearchMatchesContentMapperImpl
import com.welteza.app.ui.telteTix.LineTabsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LineTabsViewModelDefinition : Function2<Scope, ParametersHolder, LineTabsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): LineTabsViewModel {
        // Resolution fails if either concrete type has no definition in the scope.
        return LineTabsViewModel(
            scope.get<MatchesRepositoryImpl>(),
            scope.get<SearchMatchesContentMapperImpl>(),
        )
    }
}
