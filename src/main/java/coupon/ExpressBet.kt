/*
 * Express bet strategy: it values the stake against the coupon's express coefficient with bonus
 * and builds the express caption, odds and outcome-count hint. The starting stake comes from
 * CouponCache.expressAmount, with AbstractExpressBet's default when that is null or blank.
 * buildButtonsState first rejects coupons with fewer than two outcomes, then derives a bonus
 * percent from the express bonus strategy and uses it to colour parts of the caption.
 * createPlaceBet sends either the stake or the selected bonus balance, and getBonusFilter offers
 * bonuses by the same coefficient.
 */
package coupon

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.actions.ActivityProvider
import app.actions.ContextProvider
import app.common.util.normalizeDecimal
import app.contracts.BalanceStore
import com.welteza.app.kz.R
import com.welteza.app.model.BonusBalanceFilter
import com.welteza.app.model.CouponCache
import com.welteza.app.model.CouponWrapper
import com.welteza.app.model.Express
import com.welteza.app.model.Express.BonusStrategy.Classic.Multiplier
import com.welteza.app.model.Express.BonusStrategy.Extra.Multiplier as ExtraMultiplier
import com.welteza.app.model.PlaceBet
import com.welteza.app.model.PluralForm
import com.welteza.app.model.User
import com.welteza.app.model.textWrapper.TextWrapper
import com.welteza.app.model.textWrapper.toTextWrapper
import com.welteza.app.model.uiValue
import java.math.BigDecimal

class ExpressBet(
    gameSettings: BalanceStore,
    couponWrapper: CouponWrapper,
    loadingButtons: ButtonTexts,
    actualContextProvider: ContextProvider,
    actualActivityProvider: ActivityProvider,
) : AbstractExpressBet(
    gameSettings = gameSettings,
    amount = CouponCache.expressAmount,
    couponWrapper = couponWrapper,
    actualContextProvider = actualContextProvider,
    actualActivityProvider = actualActivityProvider,
    loadingButtons = loadingButtons,
) {

    /**
     * Built once per strategy instance, so emptyText hands back the same wrapper on each read.
     */
    private val winningsLabel = R.string.poss_winnings.toTextWrapper()
    override val emptyText: TextWrapper get() = winningsLabel

    override fun getCoefficient(couponWrapper: CouponWrapper): BigDecimal {
        return couponWrapper.coupon.express.coefficientWithBonus.value
    }

    /**
     * This is the stake times the coefficient with bonus, computed exactly in BigDecimal.
     * For example, 100 at 2.5 gives 250.0.
     */
    override fun getAvailableBalance(user: User?, couponWrapper: CouponWrapper): BigDecimal {
        // The product's scale is the sum of both scales, so the result is neither rounded nor
        // trimmed here.
        val bigAmount = getAmount(user, couponWrapper)
        val coefficient = couponWrapper.coupon.express.coefficientWithBonus.value
        val result = bigAmount.multiply(coefficient)
        return result
    }

    override fun isValidationRequired(couponWrapper: CouponWrapper): Boolean {
        // A single-item coupon never counts as needing validation, so buildInfoState keeps both
        // bet buttons off their primary model until there are at least two items.
        return couponWrapper.coupon.items.size > 1
    }

    override fun getMaxBet2(couponWrapper: CouponWrapper): BigDecimal? {
        // Only the express cap is used here, while defaultAmount also falls back to the system
        // cap.
        return couponWrapper.coupon.express.maxBet
    }

    override fun buildButtonsState(
        colors: ThemeColors,
        couponWrapper: CouponWrapper,
        isForBet: Boolean,
    ): CouponViewState.Data {
        val ctx = contextProvider.getContext()
        val outcomesCount = couponWrapper.coupon.items.size
        // Fewer than two outcomes, including zero, short-circuits: the whole message is red, the
        // other text fields are empty and every flag is false, unlike the normal result where the
        // fifth argument is true.
        if (outcomesCount < 2) {
            val text = ctx.getString(R.string.coupon_express_not_enough_outcomes)
            val spannable = SpannableString(text)
            spannable.setSpan(
                ForegroundColorSpan(colors.red),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return CouponViewState.Data(
                spannable,
                R.string.coupon_express_min_outcomes.toTextWrapper(),
                "",
                emptyList(),
                false,
                false,
                false,
                "",
                false,
                false,
            )
        }

        // Stays 0 for NotEnoughItems and InsufficientCoefficient, and that value later chooses the
        // plain caption.
        var bonusPercent = 0
        var bonusText: CharSequence = ""
        // NotEnoughItems leaves the odds empty; every other strategy shows the coefficient with
        // bonus, formatted by uiValue with isForBet.
        val oddsText = when (val bs = couponWrapper.coupon.express.bonusStrategy) {
            is Express.BonusStrategy.NotEnoughItems -> {
                ""
            }
            is Express.BonusStrategy.InsufficientCoefficient -> {
                couponWrapper.coupon.express.coefficientWithBonus.uiValue(isForBet)
            }
            is Express.BonusStrategy.Classic -> {
                // Each Classic multiplier maps to its number, for example FIVE gives 5. The when
                // has no else, so a new enum constant fails to compile until it is mapped.
                bonusPercent = when (bs.multiplier) {
                    Multiplier.TWO -> 2
                    Multiplier.THREE -> 3
                    Multiplier.FOUR -> 4
                    Multiplier.FIVE -> 5
                    Multiplier.SIX -> 6
                    Multiplier.SEVEN -> 7
                    Multiplier.EIGHT -> 8
                    Multiplier.NINE -> 9
                    Multiplier.TEN -> 10
                }
                couponWrapper.coupon.express.coefficientWithBonus.uiValue(isForBet)
            }
            is Express.BonusStrategy.Extra -> {
                // Extra multipliers map the same way, from 15 up to 100; for example, FORTY gives
                // 40.
                bonusPercent = when (bs.multiplier) {
                    ExtraMultiplier.FIFTEEN -> 15
                    ExtraMultiplier.TWENTY -> 20
                    ExtraMultiplier.THIRTY -> 30
                    ExtraMultiplier.FORTY -> 40
                    ExtraMultiplier.FIFTY -> 50
                    ExtraMultiplier.SIXTY -> 60
                    ExtraMultiplier.SEVENTY -> 70
                    ExtraMultiplier.EIGHTY -> 80
                    ExtraMultiplier.NINETY -> 90
                    ExtraMultiplier.ONE_HUNDRED -> 100
                }
                couponWrapper.coupon.express.coefficientWithBonus.uiValue(isForBet)
            }
        }

        // With a bonus, the percent part of the caption and the odds are highlighted
        val betTypeText = if (bonusPercent > 0) {
            val expressString = ctx.getString(R.string.express)
            val bonusPercentTemplate = ctx.getString(R.string.coupon_express_bonus_percent)
            // For bonusPercent 5, every "[PERCENT]" in the template becomes "5", and the result is
            // appended after the express word with one space.
            val bonusPercentStr =
                bonusPercentTemplate.replace("[PERCENT]", bonusPercent.toString())
            val string = "$expressString $bonusPercentStr"
            // indexOf returns the first match, so the green span starts at that position and runs
            // for the length of the percent text.
            val expressStringIndex = string.indexOf(bonusPercentStr)
            val spannableText = SpannableString(string)
            spannableText.setSpan(
                ForegroundColorSpan(colors.green),
                expressStringIndex,
                expressStringIndex + bonusPercentStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            // Blank odds keep bonusText as the empty string set above, rather than an empty green
            // span.
            if (oddsText.isNotBlank()) {
                bonusText = SpannableString(oddsText).also {
                    it.setSpan(
                        ForegroundColorSpan(colors.green),
                        0,
                        oddsText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
            }

            spannableText
        } else {
            // Without a bonus, the odds text is passed on uncoloured and the caption is only the
            // express word.
            bonusText = oddsText
            ctx.getString(R.string.express)
        }

        // PluralForm.ofNumber chooses one of three resources for the item count, and "[COUNT]" in
        // it is then replaced with that number.
        val oddsStringResource = when (PluralForm.ofNumber(outcomesCount)) {
            PluralForm.ONE -> R.string.coupon_express_outcomes_count_plural_one
            PluralForm.FEW -> R.string.coupon_express_outcomes_count_plural_few
            PluralForm.MANY -> R.string.coupon_express_outcomes_count_plural_many
        }

        val hint = ctx.getString(oddsStringResource)
            .replace("[COUNT]", outcomesCount.toString())
            .toTextWrapper()

        return CouponViewState.Data(
            betTypeText,
            hint,
            bonusText,
            emptyList(),
            true,
            false,
            false,
            "",
            false,
            false,
        )
    }

    override fun createPlaceBet(user: User?, couponWrapper: CouponWrapper): PlaceBet {
        val bonusBalance = selectedBonus
        return if (bonusBalance == null) {
            val amount = getFormattedAmount(user, couponWrapper)
            // normalizeDecimal may return null, in which case the stake sent is "0".
            PlaceBet.Express(amount.normalizeDecimal() ?: "0")
        } else {
            // A selected bonus replaces the stake entirely, and the typed amount is not sent.
            PlaceBet.ExpressBonus(bonusBalance)
        }
    }

    override fun getBonusFilter(couponWrapper: CouponWrapper): BonusBalanceFilter {
        // Bonus balances are filtered by the same coefficient with bonus that getCoefficient
        // returns.
        return BonusBalanceFilter.ForExpressBet(couponWrapper.coupon.express.coefficientWithBonus)
    }
}
