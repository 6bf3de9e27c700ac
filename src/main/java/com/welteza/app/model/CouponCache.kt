package com.welteza.app.model

/**
 * This class stores the coupon type, amounts of money and table view condition
 */
object CouponCache {
    var systemAmount: String? = null

    var ordinarAmount: String? = null

    var expressAmount: String? = null

    var selectedCouponType: CouponType? = null

    var ORDINAR_VIEW_SHOWN = false

    /**
     * Clears amounts and coupon type but leaves ORDINAR_VIEW_SHOWN as it was.
     */
    fun clear() {
        systemAmount = null
        ordinarAmount = null
        expressAmount = null
        selectedCouponType = null
    }
}
