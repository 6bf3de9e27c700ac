package app.coupon.wager

import app.drive.Bet
import com.welteza.app.model.BetResult as CalculationStatus
import app.drive.Coefficient
import app.mapping2.ItemWrapperMapper
import com.welteza.app.model.CouponItem
import com.welteza.app.model.Defaults
import com.welteza.app.model.isTotalOrHandicap
import com.welteza.app.model.valueWithCategoryName

class BetItemFactory : ItemWrapperMapper {
    override fun wrapItem(id: String, item: CouponItem?, coefficient: Coefficient): Bet.Event2 {
        // A missing coupon item still yields an event with the given id and coefficient, using
        // empty titles and the default match.
        if (item == null) {
            return Bet.Event2(
                id = id,
                marketTitle = "",
                match = Defaults.match,
                stakeTitle = "",
                stakeDescription = null,
                calculationStatus = CalculationStatus.NOT_CALCULATED,
                coefficient = coefficient,
                isTotalOrHandicap = false
            )
        }
        // Both branches start as NOT_CALCULATED with no stake description.
        return Bet.Event2(
            id = id,
            marketTitle = item.stake.stakeName.valueWithCategoryName,
            match = item.match,
            stakeTitle = item.stake.title,
            stakeDescription = null,
            calculationStatus = CalculationStatus.NOT_CALCULATED,
            coefficient = coefficient,
            isTotalOrHandicap = item.stake.isTotalOrHandicap
        )
    }
}
