/*
 * Extension functions that turn a Bet or Bet.Event into values for coupons and the placed-bet
 * view. calculatePossibleWinnings and the WON branch of toPlacedBetUIBundle use the same pattern.
 * Without a bonus the winnings are stake times coefficient. With a bonusId they come from the
 * calculation logic that the current remote settings hold for that bonus. System bets use their
 * stored maxWin. toCouponItem builds a coupon entry from an event, and toCouponType maps the bet
 * kind to a CouponType.
 */
package com.welteza.app.model

import android.content.Context
import com.welteza.app.kz.R
import app.config.AppSettings
import app.drive.Bet
import com.welteza.app.model.BetResult
import app.drive.Stake
import app.drive.StakeName
import java.math.BigDecimal
import app.common.util.formatUserAmount
import app.common.util.randomUuid

fun Bet.calculatePossibleWinnings(
    remoteSettingsGetter: AppSettings,
): BigDecimal {
    // System bets skip the coefficient and bonus logic and return maxWin early.
    val coefficient = when (this) {
        is Bet.Express -> coefficient
        is Bet.Ordinar -> event.coefficient
        is Bet.System -> return maxWin
    }

    return if (bonusId == null) {
        // The multiplication is done in Double and converted through toString, so Double rounding
        // carries into the result; for example, 100 × 2.5 becomes BigDecimal("250.0").
        val winnings = amount.toDouble() * coefficient.valueBigDecimal.toDouble()
        BigDecimal(winnings.toString())
    } else {
        // Reads the settings snapshot at call time, so the result depends on whatever infoFlow
        // holds now.
        val infoSettings = remoteSettingsGetter.infoFlow.value
        val logic = infoSettings.findBonusCalcLogic(bonusId)

        logic.calculatePossibleWin(
            amount,
            coefficient.valueBigDecimal
        )
    }
}

/**
 * Each call gives a fresh id. The Stake carries only the event name and coefficient, with the
 * other fields empty, null or zero. The final flag is set when the coefficient is at least
 * Express.MIN_COEFFICIENT_FOR_EXTRA.
 */
fun Bet.Event.toCouponItem(): CouponItem {
    return CouponItem(
        // locally created items get a generated id with a "LOCAL_" prefix
        "LOCAL_${randomUuid()}",
        Stake(
            "",
            StakeName(name, name, "", name, ""),
            null,
            0L,
            null,
            "",
            "",
            coefficient,
            "",
        ),
        match,
        CouponItemConstraints(
            CouponItemConstraints.ForMulti.LOCAL,
            emptyList(),
            CouponItemConstraints.ForOrdinar.LOCAL,
        ),
        coefficient.valueBigDecimal >= Express.MIN_COEFFICIENT_FOR_EXTRA,
    )
}

fun Bet.toCouponType(): CouponType {
    return when (this) {
        is Bet.Express -> CouponType.EXPRESS
        is Bet.Ordinar -> CouponType.ORDINAR
        is Bet.System -> CouponType.SYSTEM
    }
}

fun Bet.toPlacedBetUIBundle(
    user: User?,
    context: Context,
    remoteSettingsGetter: AppSettings,
): PlacedBetUIBundle {
    val betAmountText = formatUserAmount(user, amount, false)
    // Bonus-funded bets get the localized bonus suffix, appended after a space.
    val suffixedBetAmountText = if (bonusId == null) {
        betAmountText
    } else {
        betAmountText + " " + context.getString(R.string.history_amount_value_bonus_suffix)
    }

    return when (betResult) {
        // Only won bets compute a winnings figure; every other result shows toPay instead.
        BetResult.WON -> when (this) {
            is Bet.Ordinar -> {
                var potentialText = ""
                // Bonus bets use the settings' logic. Plain bets compute stake times coefficient
                // only when the coefficient exceeds 1, so a coefficient of exactly 1 leaves
                // potentialText empty.
                if (bonusId != null) {
                    val possibleWin = remoteSettingsGetter.infoFlow.value
                        .findBonusCalcLogic(bonusId)
                        .calculatePossibleWin(amount, event.coefficient.valueBigDecimal)
                    // Zero or negative results are passed on as null.
                    potentialText = formatUserAmount(user, possibleWin.takeIf { it > BigDecimal.ZERO }, false)
                } else if (event.coefficient.valueBigDecimal > BigDecimal.ONE) {
                    val winnings = BigDecimal(
                        (amount.toDouble() * event.coefficient.valueBigDecimal.toDouble()).toString()
                    )
                    potentialText = formatUserAmount(user, winnings.takeIf { it > BigDecimal.ZERO }, false)
                }
                // The visibility flag and the description resource both follow potentialText, with
                // 0 meaning no resource.
                PlacedBetUIBundle(
                    potentialText.isNotBlank(),
                    potentialText,
                    if (potentialText.isNotBlank()) betResult.descriptionResId else 0,
                    suffixedBetAmountText,
                )
            }
            is Bet.Express -> {
                // Same steps as the Ordinar branch, using the express coefficient.
                var potentialText = ""
                if (bonusId != null) {
                    val possibleWin = remoteSettingsGetter.infoFlow.value
                        .findBonusCalcLogic(bonusId)
                        .calculatePossibleWin(amount, coefficient.valueBigDecimal)
                    potentialText = formatUserAmount(user, possibleWin.takeIf { it > BigDecimal.ZERO }, false)
                } else if (coefficient.valueBigDecimal > BigDecimal.ONE) {
                    val winnings = BigDecimal(
                        (amount.toDouble() * coefficient.valueBigDecimal.toDouble()).toString()
                    )
                    potentialText = formatUserAmount(user, winnings.takeIf { it > BigDecimal.ZERO }, false)
                }
                PlacedBetUIBundle(
                    potentialText.isNotBlank(),
                    potentialText,
                    if (potentialText.isNotBlank()) betResult.descriptionResId else 0,
                    suffixedBetAmountText,
                )
            }
            is Bet.System -> {
                // System bets label maxWin with max_winnings rather than the result's own
                // description.
                val potentialText = formatUserAmount(user, maxWin.takeIf { it > BigDecimal.ZERO }, false)
                PlacedBetUIBundle(
                    potentialText.isNotBlank(),
                    potentialText,
                    if (potentialText.isNotBlank()) R.string.max_winnings else 0,
                    suffixedBetAmountText,
                )
            }
        }
        else -> {
            // toPay may be null; null and non-positive values are both passed on as null.
            val potentialText = formatUserAmount(user, toPay?.takeIf { it > BigDecimal.ZERO }, false)
            PlacedBetUIBundle(
                potentialText.isNotBlank(),
                potentialText,
                if (potentialText.isNotBlank()) betResult.descriptionResId else 0,
                suffixedBetAmountText,
            )
        }
    }
}
