/*
 * Lists what each coupon type must supply for BetCouponController to build its screen: the
 * coefficient, balance and stake limits, bonus filtering, button and info states, and the PlaceBet
 * request.
 */
package coupon

import com.welteza.app.model.BonusBalanceFilter
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.User
import com.welteza.app.model.textWrapper.TextWrapper
import java.math.BigDecimal

interface BetStrategy {

    fun getCoefficient(couponWrapper: CouponWrapper): BigDecimal

    fun getAvailableBalance(user: User?, couponWrapper: CouponWrapper): BigDecimal

    fun isValidationRequired(couponWrapper: CouponWrapper): Boolean

    /**
     * A null result means no maximum; the controller then uses MAX_STAKE as the limit for the plus
     * button.
     */
    fun getMaxBet2(couponWrapper: CouponWrapper): BigDecimal?

    fun buildButtonsState(
        theme: ThemeColors,
        couponWrapper: CouponWrapper,
        isAmountInputEnabled: Boolean
    ): CouponViewState.Data

    fun createPlaceBet(user: User?, couponWrapper: CouponWrapper): PlaceBet

    fun getBonusFilter(couponWrapper: CouponWrapper): BonusBalanceFilter
    fun buildInfoState(
        couponWrapper: CouponWrapper,
        isPlacingBet: Boolean,
        isAutoAccept: Boolean,
        isCoefficientChangeAllowed: Boolean
    ): CouponViewState.Buttons

    /**
     * Used as the possible-win label when no limit message applies.
     */
    val emptyText: TextWrapper
}
