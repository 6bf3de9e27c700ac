/*
 * Koin factory for SecurityInfoViewModel. It resolves the app environment and the security info
 * content mapper from the scope and ignores injection parameters.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.securityFlow.info.SecurityInfoContentMapper
import com.welteza.app.ui.securityFlow.info.SecurityInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecurityInfoViewModelDefinition : Function2<Scope, ParametersHolder, SecurityInfoViewModel> {
    /**
     * Both dependencies must already be defined in Koin, or scope.get throws.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SecurityInfoViewModel =
        SecurityInfoViewModel(
            scope.get<OlimpAppEnvironment>(),
            scope.get<SecurityInfoContentMapper>()
        )
}
