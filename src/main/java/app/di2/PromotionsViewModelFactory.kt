/*
 * Builds a PromotionsViewModel for Koin from the Android application, the caller's first parameter
 * and six container dependencies, each requested by its implementation class.
 */
package app.di2

import app.error2.NetworkErrorMapper2
import app.impl.BannerFilterImpl
import app.promo.DefaultPromoItemFactory
import app.promotions.PromotionsViewModel
import app.repository.impl.BannersRepositoryImpl
import app.repository.impl.PromoCodeUseCaseImpl
import app.report.AppReportComposite
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Needs Koin started with an Android context and takes one caller parameter.
 */
object PromotionsViewModelFactory : Function2<Scope, ParametersHolder, PromotionsViewModel> {
    /**
     * The first parameter's type is inferred from the constructor's second slot, so the caller
     * must pass a value of exactly that type.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PromotionsViewModel {
        // Arguments are positional and resolve left to right, so they must follow the
        // constructor's order.
        return PromotionsViewModel(
            scope.androidApplication(),
            parametersHolder.component1(),
            scope.get<BannerFilterImpl>(),
            scope.get<AppReportComposite>(),
            scope.get<BannersRepositoryImpl>(),
            scope.get<NetworkErrorMapper2>(),
            scope.get<DefaultPromoItemFactory>(),
            scope.get<PromoCodeUseCaseImpl>()
        )
    }
}
