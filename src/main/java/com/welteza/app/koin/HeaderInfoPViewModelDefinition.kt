package com.welteza.app.koin

import com.welteza.app.ui.welnoRix.pageFragment.HeaderInfoPViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HeaderInfoPViewModelDefinition : Function2<Scope, ParametersHolder, HeaderInfoPViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): HeaderInfoPViewModel {
        // matchTabContent is read positionally from the first definition parameter supplied by the caller.
        return HeaderInfoPViewModel(
            matchTabContent = parameters.component1()
        )
    }

}
