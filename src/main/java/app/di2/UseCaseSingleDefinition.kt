/*
 * Builds a new CouponWagerSource on each call, around the BlurHashImageCache resolved from the
 * scope; the parameters are ignored.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.storage.BlurHashImageCache
import app.coupon.wager.CouponWagerSource

internal object UseCaseSingleDefinition :
    Function2<Scope, ParametersHolder, CouponWagerSource> {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): CouponWagerSource {
        return CouponWagerSource(blurHashImageCache = scope.get<BlurHashImageCache>())
    }
}
