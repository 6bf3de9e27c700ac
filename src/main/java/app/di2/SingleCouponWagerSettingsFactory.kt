/*
 * Builds coupon wager settings over the app settings store; its declared return type matches the
 * single registered for CouponWagerSettings.
 */
package app.di2

import couponwager.CouponWagerSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config.AppSettingsStore

object SingleCouponWagerSettingsFactory : (Scope, ParametersHolder) -> CouponWagerSettings {
    override fun invoke(scope: Scope, params: ParametersHolder): CouponWagerSettings {
        return CouponWagerSettings(
            appSettings = scope.get<AppSettingsStore>(),
        )
    }
}
