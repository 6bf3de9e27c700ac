/*
 * A click handler that reports the owner's coupon item state; it does nothing if stakeModel or
 * callback is null.
 */
package app.ui.card

import android.view.View

class CouponStateClickHandler(
    private val owner: StakeItemView
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        owner.stakeModel?.let { owner.callback?.onCouponItemStateChanged(it.couponItemState) }
    }
}
