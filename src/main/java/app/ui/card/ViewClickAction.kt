/*
 * Reports the owning StakeCell's coupon item state to its callback when the view is clicked, if
 * one is set.
 */
package app.ui.card

import android.view.View

class ViewClickAction(val owner: StakeRowBinder.StakeCell) : (View) -> Unit {
    override fun invoke(p1: View) {
        owner.callback?.onCouponItemStateChanged(owner.stakeModel.couponItemState)
    }
}
