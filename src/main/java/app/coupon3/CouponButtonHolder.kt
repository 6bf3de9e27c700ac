/*
 * A mutable holder for a button view state, which stays null until assigned.
 */
package app.coupon3

import com.welteza.app.uiCore.widget.CouponButton

class CouponButtonHolder {
    var viewState: CouponButton.ViewState? = null
}
