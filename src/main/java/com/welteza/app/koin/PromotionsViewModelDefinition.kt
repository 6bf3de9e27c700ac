/*
 * Creates a PromotionsViewModel for Koin, passing the caller's first definition parameter as
 * promos and the Android Application held by Koin as app.
 */
package com.welteza.app.koin

import com.welteza.app.handler.impl.OlimpErrorMessageHandler
import com.welteza.app.repository.impl.PromotionsRepositoryImpl
import com.welteza.app.ui.promotionsFlow.PromotionsViewModel
import com.welteza.app.ui.promotionsFlow.mapper.PromotionsContentMapperImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PromotionsViewModelDefinition : Function2<Scope, ParametersHolder, PromotionsViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): PromotionsViewModel {
        // androidApplication() requires Koin to have been started with an Android context;
        // otherwise resolving this definition throws.
        return PromotionsViewModel(
            promos = parameters.component1(),
            contentMapper = scope.get<PromotionsContentMapperImpl>(),
            app = scope.androidApplication(),
            promotionsRepository = scope.get<PromotionsRepositoryImpl>(),
            errorMessageHandler = scope.get<OlimpErrorMessageHandler>()
        )
    }

}
