/*
 * Creates a WebViewViewModel for Koin, taking url from the caller's first definition parameter;
 * nothing is resolved from the scope.
 */
package com.welteza.app.koin

import com.welteza.app.ui.webFlow.WebViewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebViewViewModelDefinition : Function2<Scope, ParametersHolder, WebViewViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): WebViewViewModel {
        return WebViewViewModel(
            url = parameters.component1()
        )
    }

}
