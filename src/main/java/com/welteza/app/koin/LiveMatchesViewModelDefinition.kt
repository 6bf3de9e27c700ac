/*
 * Assembles a LiveMatchesViewModel from ten scope-resolved dependencies: the app environment, five
 * repositories and four content mappers. The parameters holder is ignored, so nothing needs to be
 * passed at injection time.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.impl.BasketRepositoryImpl
import com.welteza.app.repository.impl.IdsRepositoryImpl
import com.welteza.app.repository.impl.LiveMatchesRepositoryImpl
import com.welteza.app.repository.impl.LiveSportsRepositoryImpl
import com.welteza.app.repository.impl.MatchesRepositoryImpl
import com.welteza.app.ui.common.component.searchMatches.mapper.SearchMatchesContentMapperImpl
import com.welteza.app.ui.common.mapper.SportListContentMapperImpl
import com.welteza.app.ui.liveFlow.LiveMatchesViewModel
import com.welteza.app.ui.liveFlow.mapper.LiveMatchesContentMapperImpl
import com.welteza.app.ui.liveFlow.mapper.MatchFilterContentMapperImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LiveMatchesViewModelDefinition : Function2<Scope, ParametersHolder, LiveMatchesViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): LiveMatchesViewModel {
        // The constructor is called positionally, so adding or reordering one of its parameters
        // means editing this list to match. Each dependency is requested by its concrete class and
        // must have a registered definition.
        return LiveMatchesViewModel(
            scope.get<OlimpAppEnvironment>(),
            scope.get<LiveSportsRepositoryImpl>(),
            scope.get<LiveMatchesRepositoryImpl>(),
            scope.get<LiveMatchesContentMapperImpl>(),
            scope.get<MatchFilterContentMapperImpl>(),
            scope.get<SportListContentMapperImpl>(),
            scope.get<BasketRepositoryImpl>(),
            scope.get<MatchesRepositoryImpl>(),
            scope.get<SearchMatchesContentMapperImpl>(),
            scope.get<IdsRepositoryImpl>(),
        )
    }
}
