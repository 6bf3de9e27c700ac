package com.welteza.app.koin

import com.welteza.app.repository.impl.LineSportsRepositoryImpl
import com.welteza.app.ui.telteTix.sports.SportsTabsViewModel

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Needs only LineSportsRepositoryImpl from the scope, so no definition parameters are required.
 */
internal object SportsTabsViewModelDefinition : Function2<Scope, DefinitionParameters, SportsTabsViewModel> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SportsTabsViewModel {
        return SportsTabsViewModel(
            scope.get<LineSportsRepositoryImpl>()
        )
    }
}
