/*
 * One-off coupon effects: scroll to one item, or shake several items.
 */
package coupon

import com.welteza.app.model.CouponItem

sealed class CouponEffect {

    data class ScrollToItem(val item: CouponItem) : CouponEffect()

    data class ShakeItems(val items: List<CouponItem>) : CouponEffect()

}
