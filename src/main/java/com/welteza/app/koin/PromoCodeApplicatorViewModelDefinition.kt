/*
 * Koin factory for PromoCodeApplicatorViewModel. It wires the Application, app environment, error
 * message handler and promotions repository from the scope, and reads no injection parameters.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.model.OlimpAppEnvironment
import com.welteza.app.repository.impl.PromotionsRepositoryImpl
import com.welteza.app.ui.common.viewModel.PromoCodeApplicatorViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromoCodeApplicatorViewModelDefinition :
    Function2<Scope, ParametersHolder, PromoCodeApplicatorViewModel> {
    /**
     * Arguments follow the constructor order, with the Application first, unlike the definitions
     * here that pass it last.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): PromoCodeApplicatorViewModel {
        return PromoCodeApplicatorViewModel(
            scope.androidApplication(),
            scope.get<OlimpAppEnvironment>(),
            scope.get<OlimpErrorMessageHandler>(),
            scope.get<PromotionsRepositoryImpl>()
        )
    }
}
