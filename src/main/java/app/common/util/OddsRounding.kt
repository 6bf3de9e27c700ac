/*
 * Adjusts a stake's coefficient according to a user's trimming settings. applyBetInfo either
 * scales the coefficient by a percentage or applies one of two margin cuts. The result goes
 * through roundOdds and, for the cuts, roundOddsDecimal, then toFractionalOdds, and is handed to
 * Stake.copyWithCoefficient. When no rule applies, the existing coefficient is passed on.
 */
package app.common.util

import app.bet.toFractionalOdds
import app.drive.Stake
import app.drive.UserTrimmingInfo
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.toBigDecimal
import kotlin.text.toBigDecimal

/**
 * Values below 1.01 become 1.01; others are rounded half up to two decimals, so 2.345 gives 2.35.
 */
fun roundOdds(coefficient: Double): Double =
    if (coefficient < 1.01) 1.01
    else coefficient.toBigDecimal().setScale(2, RoundingMode.HALF_UP).toDouble()

// Odds from 1.1 with two decimals are rounded down to the nearest 0.05
fun roundOddsDecimal(coefficient: Double): BigDecimal {
    // If the string form has exactly two decimals ending in a digit other than 0 or 5, and the
    // value is at least 1.1, that digit is dropped (for 1 to 4) or replaced by 5 (for 6 to 9):
    // 1.94 gives 1.9 and 1.97 gives 1.95.
    val str = coefficient.toBigDecimal().toPlainDecimal()
    val lastDigitStr = str.takeLast(1)
    val lastIsNotFiveOrZero = lastDigitStr != "5" && lastDigitStr != "0"
    val hasThreeDigitsAfterDecimal = str.indexOf('.') + 3 == str.length
    val isMoreThanOnePointOne = coefficient >= 1.1
    return if (lastIsNotFiveOrZero && hasThreeDigitsAfterDecimal && isMoreThanOnePointOne) {
        val lastDigit = lastDigitStr.toInt()
        val roundedLastDigit = if (lastDigit <= 5) "" else "5"
        (str.dropLast(1) + roundedLastDigit).toBigDecimal()
    } else {
        coefficient.toBigDecimal()
    }
}


fun Stake.applyBetInfo(betInfo: UserTrimmingInfo): Stake {
    val coefficientDouble = coefficient.valueBigDecimal.toDouble()
    // A positive percent scales in thousandths: 2.00 with 950 gives 1.9.
    val newCoefficient = betInfo.percent?.takeIf { it > 0 }?.let { profitPercentage ->
        val roundedCoefficient = roundOdds(coefficientDouble * profitPercentage / 1000)
        roundedCoefficient.toBigDecimal().toFractionalOdds()
    } ?: run {
        val softCorrectKoef: Boolean = betInfo.softCorrectKoef
        val correctKoef: Boolean = betInfo.correctKoef
        when {
            // Removes 3% of the whole coefficient: 2.00 gives 1.94, then 1.9.
            softCorrectKoef && !correctKoef -> {
                val roundedCoefficient = roundOdds(coefficientDouble - coefficientDouble * 0.03)
                val finalCoefficient = roundOddsDecimal(roundedCoefficient)
                finalCoefficient.toFractionalOdds()
            }

            // correctKoef takes precedence and cuts 30% of the part above 1: 3.00 gives 2.4.
            correctKoef -> {
                var roundedCoefficient = roundOdds(coefficientDouble - (coefficientDouble - 1) * 0.30)

                // Halves what is left above 1: 2.4 gives 1.7.
                if (betInfo.doubleCorrectKoef) {
                    roundedCoefficient = roundOdds(roundedCoefficient - (roundedCoefficient - 1) * 0.50)
                }

                val finalCoefficient = roundOddsDecimal(roundedCoefficient)
                finalCoefficient.toFractionalOdds()
            }

            else -> {
                // Null here makes the elvis below keep the current coefficient.
                null
            }
        }
    } ?: coefficient
    return Stake.copyWithCoefficient(this, newCoefficient)
}
