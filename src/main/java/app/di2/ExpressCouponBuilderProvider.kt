package app.di2

import app.coupon.wager.ExpressCouponBuilder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExpressCouponBuilderProvider : Function2<Scope, ParametersHolder, ExpressCouponBuilder>  {
    override fun invoke(scope: Scope, params: ParametersHolder): ExpressCouponBuilder {
        // Call parameters are ignored, and the coupon basket is the builder's only input.
        return ExpressCouponBuilder(
            localCouponStorage = scope.get(),
        )
    }
}
