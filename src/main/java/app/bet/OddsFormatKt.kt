/*
 * Rounds decimals to two places and turns decimal odds into a Coefficient holding a two-place
 * string, a trimmed string and a reduced fraction. toFractionalOdds subtracts one, scales by 100
 * and calls reduceFraction repeatedly until the result stops changing.
 */
package app.bet

import app.drive.Coefficient
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow

// ─── BET INFO ───

internal fun roundToTwoPlaces(decimal: BigDecimal): BigDecimal =
    decimal.setScale(2, RoundingMode.HALF_UP)

@JvmName("roundToTwoPlacesOf")
internal fun BigDecimal.roundToTwoPlaces(): BigDecimal = roundToTwoPlaces(this)

/**
 * Tries each d from 2 to the smaller input and divides both by d once when it divides both; a
 * repeated factor survives a pass, so 25/100 becomes 5/20 and only a second pass gives 1/4.
 */
internal fun reduceFraction(numerator: Int, denominator: Int): Pair<Int, Int> {
    var reducedNumerator = numerator
    var reducedDenominator = denominator
    for (d in 2..minOf(numerator, denominator)) {
        if (reducedNumerator % d == 0 && reducedDenominator % d == 0) {
            reducedNumerator /= d
            reducedDenominator /= d
        }
    }
    return Pair(reducedNumerator, reducedDenominator)
}

/**
 * Matches two-place strings whose last digit is zero, such as "1.50".
 */
private val decimalZeroRegex = Regex("\\d*\\.\\d0")

@JvmName("toFractionalOddsOf")
internal fun BigDecimal.toFractionalOdds(): Coefficient = toFractionalOdds(this)

internal fun toFractionalOdds(decimal: BigDecimal): Coefficient {
    // Default-locale formatting may use a comma as separator, so it is swapped for a dot.
    val s = String.format(
            "%.2f",
            decimal
        ).replace(",", ".", false)
    // "1.50" becomes "1.5" and "2.00" becomes "2.0", since only one character is dropped.
    val trimmed = if (decimalZeroRegex.matches(s)) s.dropLast(1) else s
    val odds = when {
        // Zero, which parseOdds also yields for null or unparseable input, gives the plain string
        // "0".
        decimal.compareTo(BigDecimal.ZERO) != 0 -> {
            val denominator = 10.0.pow(2.0).toInt()
            // Example: 1.75 → 0.75 × 100 = 75/100; the first pass gives 15/20 and the loop then
            // reaches 3/4.
            var reduced = reduceFraction(
                (roundToTwoPlaces(decimal.subtract(BigDecimal.ONE)) * BigDecimal.valueOf(
                    denominator.toLong()
                )).toInt(),
                denominator
            )
            // A single pass may leave common factors, so repeat until nothing changes
            while (true) {
                val next = reduceFraction(reduced.first, reduced.second)
                if (reduced.first == next.first && reduced.second == next.second) break
                reduced = next
            }

            "${reduced.first}/${reduced.second}"
        }
        else -> "0"
    }

    return Coefficient(s, decimal, trimmed, odds)
}
