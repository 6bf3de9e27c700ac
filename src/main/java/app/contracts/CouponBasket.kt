/*
 * Declares a coupon collection: add, remove, list as ArrayList, delete all.
 */
package app.contracts

import com.welteza.app.model.CouponItem

interface CouponBasket {
    fun addCoupon(couponItem: CouponItem)
    fun removeCoupon(couponItem: CouponItem)
    fun getCoupons(): ArrayList<CouponItem>
    fun deleteAll()
}
