package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.repository.impl.BonusInfoRepositoryImpl
import com.welteza.app.ui.bonusInfoFlow.BonusInfoViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object BonusInfoViewModelDefinition : Function2<Scope, DefinitionParameters, BonusInfoViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): BonusInfoViewModel {
        // contentId must be supplied as the first definition parameter, while the repository and
        // error handler come from the scope.
        return BonusInfoViewModel(
            contentId = parameters.component1(),
            bonusInfoRepository = scope.get<BonusInfoRepositoryImpl>(),
            errorMessageHandler = scope.get<OlimpErrorMessageHandler>()
        )
    }

}
