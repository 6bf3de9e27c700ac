package com.welteza.app.koin

import com.welteza.app.repository.impl.MatchesRepositoryImpl
import com.welteza.app.ui.common.component.searchMatches.mapper.SearchMatchesContentMapperImpl
import com.welteza.app.ui.telteTix.LineTabsViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds LineTabsViewModel from the matches repository and search mapper alone, so no definition
 * parameters are read.
 */
internal object LineTabsViewModelDefinition : Function2<Scope, DefinitionParameters, LineTabsViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LineTabsViewModel {
        return LineTabsViewModel(
            scope.get<MatchesRepositoryImpl>(),
            scope.get<SearchMatchesContentMapperImpl>(),
        )
    }
}
