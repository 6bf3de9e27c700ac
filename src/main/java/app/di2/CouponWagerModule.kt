/*
 * Registers the coupon wager settings as a single, so every lookup in the container shares one
 * instance built by its factory.
 */
package app.di2

import couponwager.CouponWagerSettings
import org.koin.core.module.Module

object CouponWagerModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        with(module) {
            single<CouponWagerSettings>(definition = SingleCouponWagerSettingsFactory)
        }
    }
}
