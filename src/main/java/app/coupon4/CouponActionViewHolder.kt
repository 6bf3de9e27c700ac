/*
 * Row with a clear button: bind keeps the CouponActions passed as payload, and the button, wired
 * once in init, calls dismiss on the last bound actions and does nothing before any bind.
 */
package app.coupon4

import adapter.ItemViewHolder
import app.binding.ClearCouponBinding
import app.common.util.setOnClickAction
import app.coupon.CouponActions
import app.coupon2.ClearCouponItem
import java.util.HashMap

class CouponActionViewHolder(binding: ClearCouponBinding) :
    ItemViewHolder<ClearCouponItem, ClearCouponBinding>(binding) {

    private var couponActions: CouponActions? = null

    init {
        setOnClickAction(binding.clearButton) {
            couponActions?.dismiss()
        }
    }

    override fun bind(item: ClearCouponItem, payload: Any?, payloads: HashMap<Any, Any>) {
        couponActions = payload as? CouponActions
    }
}
