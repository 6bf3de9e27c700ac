package com.welteza.app.koin

import com.welteza.app.ui.bonusInfoFlow.BonusInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BonusInfoViewModelDefinition : Function2<Scope, ParametersHolder, BonusInfoViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BonusInfoViewModel {
        // bonusId must be supplied as the first definition parameter (an Int), while the
        // repository, language storage, error mapper and settings come from the scope.
        return BonusInfoViewModel(
            bonusId = parameters.component1(),
            repository = scope.get(),
            languageSettings = scope.get(),
            errorMessageHandler = scope.get(),
            remoteSettingsGetter = scope.get(),
        )
    }

}
