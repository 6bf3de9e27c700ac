/*
 * Creates a BannersViewModel from the caller's Banner.Display parameter, plus a promotions
 * repository and a banners content mapper resolved from the Koin scope.
 */
package com.welteza.app.koin

import com.welteza.app.model.Banner
import com.welteza.app.repository.impl.PromotionsRepositoryImpl
import com.welteza.app.ui.common.component.banners.BannersViewModel
import com.welteza.app.ui.common.component.banners.mapper.BannersContentMapperImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BannersViewModelDefinition : Function2<Scope, ParametersHolder, BannersViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BannersViewModel {
        // Arguments are positional, and the display must be passed as the first parameter at
        // injection time because component1 reads index zero.
        return BannersViewModel(
            params.component1<Banner.Display>(),
            scope.get<PromotionsRepositoryImpl>(),
            scope.get<BannersContentMapperImpl>(),
        )
    }
}
