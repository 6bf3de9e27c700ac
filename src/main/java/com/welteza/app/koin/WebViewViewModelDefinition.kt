package com.welteza.app.koin

import com.welteza.app.ui.webFlow.WebViewViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object WebViewViewModelDefinition : Function2<Scope, DefinitionParameters, WebViewViewModel> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): WebViewViewModel {
        // url is read from the first and only definition parameter.
        return WebViewViewModel(
            url = parameters.component1()
        )
    }

}
