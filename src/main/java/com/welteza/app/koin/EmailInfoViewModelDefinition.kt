/*
 * Koin factory for EmailInfoViewModel that resolves the app environment and content mapper from
 * the scope and ignores any injection parameters.
 */
package com.welteza.app.koin

import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.ui.emailFlow.emailInfo.EmailInfoContentMapper
import com.welteza.app.ui.emailFlow.emailInfo.EmailInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmailInfoViewModelDefinition : Function2<Scope, ParametersHolder, EmailInfoViewModel> {
    /**
     * Takes only scope-resolved dependencies, so it does not need androidApplication.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): EmailInfoViewModel {
        return EmailInfoViewModel(
            scope.get<OlimpAppEnvironment>(),
            scope.get<EmailInfoContentMapper>()
        )
    }
}
