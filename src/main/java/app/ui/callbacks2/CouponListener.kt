package app.ui.callbacks2

import com.welteza.app.model.CouponItemState
import com.welteza.app.model.StakeModel

/**
 * Receives coupon edits: stake changes, per-item state changes, and a full clear.
 */
interface CouponListener {

    fun onStakeChanged(stake: StakeModel)

    fun onCouponItemStateChanged(couponItemState: CouponItemState)

    fun onCouponCleared()

    /** The coupon was reset to its start; screens with filters reset them too. */
    fun onCouponReset() = Unit

}
