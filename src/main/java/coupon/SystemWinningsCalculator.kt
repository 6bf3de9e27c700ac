/*
 * Drives the coupon for a system bet, where k of n outcomes combine. The amount starts from
 * CouponCache.systemAmount, and the chosen variant systemItem feeds the winnings sum, the header
 * text and the PlaceBet. systemItem is a public var, so setting it changes what all three produce
 * on their next call. At least three outcomes are needed: validation applies above two, and below
 * three the header shows a red warning and no variants.
 */
package coupon

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.actions.ActivityProvider
import app.actions.ContextProvider
import app.common.util.normalizeDecimal
import app.contracts.BalanceStore
import app.coupon2.SystemVariantItem
import app.utils.math.weightedShare
import com.welteza.app.kz.R
import com.welteza.app.model.BonusBalanceFilter
import com.welteza.app.model.CouponCache
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.Defaults
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.SystemBet
import com.welteza.app.model.User
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import java.math.BigDecimal

// Coupon strategy for a system bet; shows the maximum winnings
class SystemWinningsCalculator(
    gameSettings: BalanceStore,
    couponWrapper: CouponWrapper,
    loadingButtons: ButtonTexts,

    actualContextProvider: ContextProvider,
    actualActivityProvider: ActivityProvider,
) : AbstractExpressBet(
    gameSettings = gameSettings,
    amount = CouponCache.systemAmount,
    couponWrapper = couponWrapper,

    actualContextProvider = actualContextProvider,
    actualActivityProvider = actualActivityProvider,
    loadingButtons = loadingButtons
) {

    /**
     * Starts on the coupon's first system variant, or on Defaults.systemItem when the list is
     * empty.
     */
    var systemItem: SystemBet.Item = couponWrapper.coupon.system.items.getOrNull(0) ?: Defaults.systemItem
    private val winningsTitle: TextWrapper = R.string.max_winnings.toTextWrapper()

    override val emptyText: TextWrapper get() = winningsTitle

    override fun getCoefficient(couponWrapper: CouponWrapper): BigDecimal {
        // The coefficient is fixed at one; winnings are computed in getAvailableBalance.
        return BigDecimal.ONE
    }

    override fun getAvailableBalance(user: User?, couponWrapper: CouponWrapper): BigDecimal {
        val selectedCount: Int = systemItem.k
        val totalCount = systemItem.n
        val amount = getAmount(user, couponWrapper)
        val couponItems = couponWrapper.coupon.items

        val coeffs = couponItems.map { it.stake.coefficient.valueBigDecimal }
        // k, n, the amount and a fresh ArrayList of every outcome's coefficient, in coupon order,
        // go to weightedShare.
        return weightedShare(selectedCount, totalCount, amount, ArrayList(coeffs))
    }

    override fun isValidationRequired(couponWrapper: CouponWrapper): Boolean {
        // Validation applies only with three or more outcomes, matching the warning in
        // buildButtonsState.
        return couponWrapper.coupon.items.size > 2
    }

    override fun getMaxBet2(couponWrapper: CouponWrapper): BigDecimal? {
        return couponWrapper.coupon.system.maxBet
    }

    override fun buildButtonsState(
        colors: ThemeColors,
        couponWrapper: CouponWrapper,
        clearWinningViews: Boolean
    ): CouponViewState.Data {
        val context = contextProvider.getContext()
        // Under three outcomes the whole warning text is colored red, and all variant, flag and
        // coefficient fields are empty or false.
        if (couponWrapper.coupon.items.size < 3) {
            val text = context.getString(R.string.coupon_system_not_enough_outcomes)
            val spannableString = SpannableString(text)
            spannableString.setSpan(
                ForegroundColorSpan(colors.red),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return CouponViewState.Data(
                spannableString,
                R.string.coupon_system_min_outcomes.toTextWrapper(),
                "",
                emptyList(),
                false,
                false,
                false,
                "",
                false,
                false
            )
        }

        val part = context.getString(R.string.coupon_system_of_part)
        val sysText = context.getString(R.string.system)
        val text = context.getString(R.string.coupon_system_all_variants_part)

        // With k 2 and n 3, the title is the system word, "2", the of-part word and "3"; the
        // subtitle appends the combinations count.
        val systemTitle = "$sysText ${systemItem.k} $part ${systemItem.n}"
        val systemSubtitle = "$text ${systemItem.combinations}"

        // Entries equal to systemItem are flagged as chosen.
        val variants = couponWrapper.coupon.system.items
            .map { SystemVariantItem(it, it == systemItem) }

        return CouponViewState.Data(
            systemTitle,
            systemSubtitle.toTextWrapper(),
            "",
            variants,
            false,
            true,
            true,
            "",
            false,
            false
        )
    }

    override fun createPlaceBet(user: User?, couponWrapper: CouponWrapper): PlaceBet {
        val bonus = selectedBonus
        return if (bonus == null) {
            // Without a bonus, the normalized amount is sent, or "0" if normalization yields null;
            // a bonus bet carries the bonus instead.
            PlaceBet.System(systemItem, getFormattedAmount(user, couponWrapper).normalizeDecimal() ?: "0")
        } else {
            PlaceBet.SystemBonus(systemItem, bonus)
        }
    }

    override fun getBonusFilter(couponWrapper: CouponWrapper): BonusBalanceFilter {
        // The filter for system bets does not depend on the coupon.
        return BonusBalanceFilter.ForSystemBet
    }


}
