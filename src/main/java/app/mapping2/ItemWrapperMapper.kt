/*
 * Declares turning an id, an optional coupon item and a coefficient into a Bet.Event2.
 */
package app.mapping2

import app.drive.Bet
import app.drive.Coefficient
import com.welteza.app.model.CouponItem

interface ItemWrapperMapper {
    fun wrapItem(
        id: String,
        item: CouponItem?,
        coefficient: Coefficient
    ): Bet.Event2
}
