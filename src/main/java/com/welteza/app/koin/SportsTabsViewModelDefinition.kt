/*
 * Creates a SportsTabsViewModel whose only dependency is the line sports repository resolved from
 * the Koin scope.
 */
package com.welteza.app.koin

import com.welteza.app.repository.impl.LineSportsRepositoryImpl
import com.welteza.app.ui.telteTix.sports.SportsTabsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SportsTabsViewModelDefinition : Function2<Scope, ParametersHolder, SportsTabsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SportsTabsViewModel {
        // No injection parameters are read, so callers pass none.
        return SportsTabsViewModel(
            scope.get<LineSportsRepositoryImpl>()
        )
    }
}
