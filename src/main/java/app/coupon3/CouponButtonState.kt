/*
 * An immutable pairing of an enabled flag with a button view state.
 */
package app.coupon3

import com.welteza.app.uiCore.widget.CouponButton

class CouponButtonState(val enabled: Boolean, val viewState: CouponButton.ViewState)
