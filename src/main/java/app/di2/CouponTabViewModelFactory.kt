/*
 * Builds a coupon tab view model from one positional CouponTabBundle parameter, plus the storage,
 * reporting, repository, loading holder and error mapper resolved from the Koin scope.
 */
package app.di2

import app.actions.LoadingStateHolder
import com.welteza.app.model.CouponTabBundle
import app.cyvoza.tab.CouponTabViewModel
import app.error2.CouponErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.report.AppReportComposite
import app.repository.impl.CouponRepositoryImpl
import app.storage.BetSettingsStorage

/**
 * The first parameter must be a CouponTabBundle or destructuring fails; couponContentMapper is
 * resolved by the constructor's parameter type.
 */
val COUPON_TAB_VIEW_MODEL_FACTORY: Scope.(ParametersHolder) -> Any = {
    val (type: CouponTabBundle) = it
    CouponTabViewModel(
        gameSettings = get<BetSettingsStorage>(),
        couponTabBundle = type,
        appReport = get<AppReportComposite>(),
        couponRepository = get<CouponRepositoryImpl>(),
        globalBlockLoading = get<LoadingStateHolder>(),
        errorMessageHandler = get<CouponErrorMapper>(),
        couponContentMapper = get(),
    )
}
