package com.welteza.app.koin

import com.welteza.app.ui.welnoRix.pageFragment.HeaderInfoPViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object HeaderInfoPViewModelDefinition : Function2<Scope, DefinitionParameters, HeaderInfoPViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): HeaderInfoPViewModel {
        // matchTabContent is read positionally from the first definition parameter supplied by the caller.
        return HeaderInfoPViewModel(
            matchTabContent = parameters.component1()
        )
    }

}
