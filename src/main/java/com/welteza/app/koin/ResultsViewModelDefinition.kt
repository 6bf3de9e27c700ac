/*
 * Creates a ResultsViewModel for Koin, wiring in the app environment, the all-sports and results
 * repositories and their two content mappers, each looked up in the scope by its concrete class.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.impl.AllSportsRepositoryImpl
import com.welteza.app.repository.impl.ResultsRepositoryImpl
import com.welteza.app.ui.common.mapper.SportListContentMapperImpl
import com.welteza.app.ui.resultsFlow.ResultsViewModel
import com.welteza.app.ui.resultsFlow.mapper.ResultsContentMapperImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ResultsViewModel takes no caller parameters, so the passed ParametersHolder are ignored.
 */
internal object ResultsViewModelDefinition : Function2<Scope, ParametersHolder, ResultsViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ResultsViewModel {
        // Each scope.get throws if its type has no definition, so a missing registration shows up
        // only when this ViewModel is first created, not at startup.
        return ResultsViewModel(
            olimpAppEnvironment = scope.get<OlimpAppEnvironment>(),
            allSportsRepository = scope.get<AllSportsRepositoryImpl>(),
            sportListContentMapper = scope.get<SportListContentMapperImpl>(),
            resultsRepository = scope.get<ResultsRepositoryImpl>(),
            mapper = scope.get<ResultsContentMapperImpl>()
        )
    }

}
