/*
 * Callback contract for actions on coupon items, some paired with a coupon type, plus dismissal
 * and an info request, delivered to an implementer.
 */
package app.coupon

import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponType

interface CouponActions {
    fun clearCoupons()
    fun onCouponRemoved(couponItem: CouponItem)
    fun onCouponChanged(couponType: CouponType, couponItem: CouponItem)
    fun onCouponToggled(couponType: CouponType, couponItem: CouponItem)
    fun dismiss()
    fun onCouponSelected(couponItem: CouponItem)
    fun onExpressBonusInfoClick()
}
