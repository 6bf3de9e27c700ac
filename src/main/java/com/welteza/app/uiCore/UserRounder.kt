/*
 * Rounds amounts to a fixed number of decimals with half-up rounding, capping them at an optional
 * maximum first. format also drops trailing zeros for display, and formatFromString parses user
 * text, returning an empty string for blank or unparsable input.
 */
package com.welteza.app.uiCore

import com.welteza.app.util.getBigDecimalOrNull

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

class UserRounder(private val decimals: Int) : Serializable {

    fun round(value: BigDecimal, max: BigDecimal? = null): BigDecimal {
        val result = when {
            (max != null && value >= max) -> max
            else -> value
        }

        return result.setScale(decimals, RoundingMode.HALF_UP)
    }

    fun formatFromString(str: String, max: BigDecimal? = null): String {
        if (str.isBlank()) return ""

        val res = str.getBigDecimalOrNull()?.let { format(it, max) }
            ?: return ""

        //если последним символом в строке является сепаратор, то добавим его и к результату тоже
        val lastChar = str[str.lastIndex]
        return if (lastChar == ',' || lastChar == '.') "$res." else res
    }

    /**
     * With 2 decimals, 1.499 becomes 1.50 and then "1.5"; a value at or above max is replaced by
     * max before rounding.
     */
    fun format(value: BigDecimal, max: BigDecimal? = null): String {
        val result = when {
            (max != null && value >= max) -> max
            else -> value
        }
            .setScale(decimals, RoundingMode.HALF_UP)
            .stripTrailingZeros().toPlainString().let { if (it == "0.00") "0" else it }

        return result
    }

    companion object {
        /**
         * Shared zero-decimal instance, so values round to whole numbers.
         */
        private val defaultRounder = UserRounder(0)
        val default get() = defaultRounder
    }

}
