/*
 * Turns a decimal into a reduced fraction printed as "n/d". The value is first scaled by
 * 10^decimals, giving an integer over that power of ten. The pair is then simplified again and
 * again until a pass changes nothing.
 */
package com.welteza.app.model

import com.welteza.app.util.roundWithDecimals
import java.io.Serializable
import java.math.BigDecimal
import kotlin.math.pow

class Fraction(value: BigDecimal, decimals: Int) : Serializable {

    private val numerator: Int
    private val denominator: Int

    override fun toString(): String {
        return "$numerator/$denominator"
    }

    init {
        // For two decimals this is 100, which becomes the starting denominator.
        val multiplier = 10.0.pow(decimals).toInt()
        val roundedValue = roundWithDecimals(value, decimals)
            .multiply(BigDecimal.valueOf(multiplier.toLong()))
        var resultPair: Pair<Int, Int> = simplify(roundedValue.toInt(), multiplier)
        // keep reducing until a pass changes nothing
        while (true) {
            val newResultPair: Pair<Int, Int> = simplify(resultPair.first, resultPair.second)
            if (resultPair.first == newResultPair.first && resultPair.second == newResultPair.second) {
                break
            } else {
                resultPair = newResultPair
            }
        }
        numerator = resultPair.first
        denominator = resultPair.second
    }

    private fun simplify(nominator: Int, denominator: Int): Pair<Int, Int> {
        var temp0 = nominator
        var temp1 = denominator

        val minValue = minOf(nominator, denominator)

        // Each divisor is tried at most once per pass. So 150/100 only gets to 15/10 here, and the
        // repeat loop in init takes it on to 3/2.
        for (i in 2..minValue) {
            if (temp0 % i == 0 && temp1 % i == 0) {
                temp0 /= i
                temp1 /= i
            }
        }

        return Pair(temp0, temp1)
    }

    companion object {
        /**
         * Subtracts one from the stake value, rounds the result to two decimals
         * and returns it as a fraction string.
         */
        fun createFractionalValueForStakeValue(value: BigDecimal): String {
            // A stake of 2.50 becomes 1.50, which scales to 150/100 and reduces to "3/2".
            return Fraction(value.subtract(BigDecimal.ONE), 2).toString()
        }
    }

}
