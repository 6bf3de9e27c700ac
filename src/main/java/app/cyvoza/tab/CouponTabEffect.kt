package app.cyvoza.tab

import com.welteza.app.model.navCmd.NavCmd

/**
 * What a coupon change asks of the coupon tab: Idle refreshes the coupon in place, ExecuteNavCmd
 * opens its command's target.
 */
sealed interface CouponTabEffect {
    data object Idle : CouponTabEffect

    data class ExecuteNavCmd(val navCmd: NavCmd) : CouponTabEffect
}
