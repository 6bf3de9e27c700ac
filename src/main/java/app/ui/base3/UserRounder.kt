/*
 * Rounds and caps decimal amounts to a fixed number of decimals, both for stored values and for
 * text as it is typed.
 */
package app.ui.base3

import app.common.util.toPlainDecimal
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.SerialName

/**
 * The serial name is fixed, so encoded data carries that name rather than this class's package.
 */
@kotlinx.serialization.Serializable
@SerialName("com.welteza.app.uiCore.UserRounder")
data class UserRounder(val decimals: Int) : Serializable {
    fun roundToDecimals(min: BigDecimal?, bigDecimal: BigDecimal): String {
        return clampAndRound(min, bigDecimal).toPlainDecimal()
    }

    fun formatInput(min: BigDecimal?, string: String): String {
        if (string.isBlank()) return ""
        val inputAmount = string.toBigDecimalOrNull() ?: return ""
        // Here min is a cap: with min 100, typing 150 returns 100.
        if (min != null && inputAmount > min) {
            return min.toPlainDecimal()
        }
        // With decimals 2, typing 12.345 rounds to 12.35.
        var result = if (inputAmount.scale() > decimals) {
            roundToDecimals(min, inputAmount)
        } else {
            inputAmount.toPlainString()
        }
        // A trailing separator is put back as a dot, and with decimals 2 an input of 1.50 becomes
        // 1.5.
        result = when (string.last()) {
            ',', '.' -> "$result."
            '0' -> if (inputAmount.scale() == decimals && decimals != 0) result.dropLast(1).let { if (it.last() == '.' || it.last() == ',') it.dropLast(1) else it } else result
            else -> result
        }
        return result
    }

    fun clampAndRound(max: BigDecimal?, bigDecimal: BigDecimal): BigDecimal {
        val clamped = if (max != null && bigDecimal > max) max else bigDecimal
        // HALF_UP with decimals 2 turns 1.005 into 1.01; values above max become max first.
        return clamped.setScale(decimals, RoundingMode.HALF_UP)
    }
    companion object {
        /**
         * Rounds to whole numbers.
         */
        val ZERO = UserRounder(0)
    }
}
