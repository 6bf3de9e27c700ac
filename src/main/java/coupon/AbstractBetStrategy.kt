/*
 * Keeps the raw stake text and the selected bonus for one coupon type, and turns that text into a
 * display string and a number; subclasses supply getMaxBet2 and the rest of BetStrategy.
 */
package coupon

import app.actions.ActivityProvider
import app.actions.ContextProvider
import com.welteza.app.model.Bonus
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.User
import com.welteza.app.model.getUserRounder
import java.math.BigDecimal

abstract class AbstractBetStrategy(
    initialAmount: String,
    val contextProvider: ContextProvider,
    val activityProvider: ActivityProvider
) : BetStrategy {
    var selectedBonus: Bonus? = null

    var amountText = initialAmount
        private set

    /**
     * Parses the formatted text, so text that does not parse, such as an empty field, gives zero.
     */
    fun getAmount(user: User?, couponWrapper: CouponWrapper): BigDecimal {
        return getFormattedAmount(user, couponWrapper).toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    fun getFormattedAmount(user: User?, couponWrapper: CouponWrapper): String {
        val amount = user.getUserRounder().formatInput(
            min = getMaxBet2(couponWrapper),
            string = amountText
        )
        // A negative amount is shown as "0"; text that does not parse counts as zero here and is
        // returned unchanged.
        return if ((amount.toBigDecimalOrNull() ?: BigDecimal.ZERO) < BigDecimal.ZERO) {
            "0"
        } else {
            amount
        }
    }

    /**
     * Returns true only when the text actually changed.
     */
    fun updateAmountText(sourceAmountText: String): Boolean {
        return if (this.amountText == sourceAmountText) {
            false
        } else {
            this.amountText = sourceAmountText
            true
        }
    }

}
