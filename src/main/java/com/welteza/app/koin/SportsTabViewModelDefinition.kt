/*
 * Creates a SportsTabViewModel for one LineType, which is taken as the first injection parameter.
 * The app environment, the line sports, champs and sport-list filter repositories, and a sports
 * tab content mapper come from the scope.
 */
package com.welteza.app.koin

import com.welteza.app.model.LineType
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.impl.ChampsRepositoryImpl
import com.welteza.app.repository.impl.LineSportListFilterRepositoryImpl
import com.welteza.app.repository.impl.LineSportsRepositoryImpl
import com.welteza.app.ui.telteTix.sports.SportsTabViewModel
import com.welteza.app.ui.telteTix.sports.mapper.SportsTabContentMapperImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SportsTabViewModelDefinition : Function2<Scope, ParametersHolder, SportsTabViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SportsTabViewModel {
        // The LineType must be supplied first when this view model is requested, since component1
        // reads parameter index zero; the remaining arguments follow constructor order.
        return SportsTabViewModel(
            params.component1<LineType>(),
            scope.get<OlimpAppEnvironment>(),
            scope.get<LineSportsRepositoryImpl>(),
            scope.get<ChampsRepositoryImpl>(),
            scope.get<SportsTabContentMapperImpl>(),
            scope.get<LineSportListFilterRepositoryImpl>(),
        )
    }
}
