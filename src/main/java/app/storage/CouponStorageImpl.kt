/*
 * Keeps coupons in an in-memory list that is lost when the process ends; addCoupon keeps one entry
 * per id.
 */
package app.storage

import app.contracts.CouponBasket
import com.welteza.app.model.CouponItem

/**
 * "Хранилище" для купонов.
 * */
class CouponStorageImpl : CouponBasket {

    private var couponList: ArrayList<CouponItem> = arrayListOf()

    // Убираем первый купон с тем же id, если он есть
    override fun addCoupon(couponItem: CouponItem) {
        // Removing first means a re-added coupon replaces the old one and moves to the end.
        removeCoupon(couponItem)
        couponList.add(couponItem)
    }

    override fun removeCoupon(couponItem: CouponItem) {
        val item = couponList.find { it.id == couponItem.id }
        if (item != null) {
            couponList.remove(item)
        }
    }

    override fun deleteAll() {
        couponList = arrayListOf()
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    override fun getCoupons(): ArrayList<CouponItem> =
        couponList
}
