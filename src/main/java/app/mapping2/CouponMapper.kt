/*
 * Declares conversions from coupon items and drive coupons into model coupons, and the building of
 * a wrapper from a coupon, order items and two key sets.
 */
package app.mapping2

import app.drive.Coupon as Coupon2
import com.welteza.app.model.Coupon
import com.welteza.app.model.CouponItem
import com.welteza.app.model.CouponWrapper

interface CouponMapper {
    fun createCoupon(item: CouponItem?, driveCoupon: Coupon2): Coupon
    /**
     * The default simply delegates to createCoupon.
     */
    fun map(item: CouponItem?, driveCoupon: Coupon2): Coupon = createCoupon(item, driveCoupon)
    fun normalize(coupon: Coupon): Coupon
    fun addItem(coupon: Coupon, item: CouponItem): Coupon
    fun buildWrapper(
        coupon: Coupon,
        orderItems: Map<String, CouponItem>,
        firstKeys: Set<String>,
        secondKeys: Set<String>
    ): CouponWrapper
}
