/*
 * Parses decimal text, accepting comma separators and implied decimal places, and falls back to
 * zero.
 */
package app.mapping

import java.math.BigDecimal

fun parseDecimal(decimalPoint: Int, raw: String?): BigDecimal {
    if (raw == null) return BigDecimal.ZERO
    val normalized = raw.replace(",", ".")
    // With no separator and a positive decimalPoint, digits are shifted instead; for example,
    // "150" with 2 becomes 1.50.
    return if (!normalized.contains(".") && decimalPoint > 0) {
        try {
            BigDecimal(raw).movePointLeft(decimalPoint).toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        } catch (e: NumberFormatException) {
            // Text that BigDecimal rejects is parsed again here and becomes zero if it still
            // fails.
            normalized.toBigDecimalOrNull() ?: BigDecimal.ZERO
        }
    } else {
        normalized.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }
}
