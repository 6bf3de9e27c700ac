/*
 * Turns a coupon item and its coefficient into a Bet.Event2. The result always starts as
 * BetResult.NOT_CALCULATED with a null fifth argument. A missing item still yields an event, built
 * from empty strings, Defaults.match and a false flag.
 */
package app.coupon.wager

import app.drive.Bet
import com.welteza.app.model.BetResult
import app.drive.Coefficient
import app.mapping2.ItemWrapperMapper
import com.welteza.app.model.CouponItem
import com.welteza.app.model.Defaults
import com.welteza.app.model.isTotalOrHandicap
import com.welteza.app.model.valueWithCategoryName

class BetItemFactory : ItemWrapperMapper {
    override fun wrapItem(id: String, item: CouponItem?, coefficient: Coefficient): Bet.Event2 {
        if (item == null) {
            return Bet.Event2(
                id,
                "",
                Defaults.match,
                "",
                null,
                BetResult.NOT_CALCULATED,
                coefficient,
                false
            )
        }
        // The name comes from the stake's valueWithCategoryName, and the last flag from
        // isTotalOrHandicap on the stake.
        return Bet.Event2(
            id,
            item.stake.name.valueWithCategoryName,
            item.match,
            item.stake.marketId,
            null,
            BetResult.NOT_CALCULATED,
            coefficient,
            item.stake.isTotalOrHandicap()
        )
    }
}
