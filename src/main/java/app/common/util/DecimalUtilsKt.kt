/*
 * Normalizes decimal text by parsing it as a BigDecimal, stripping trailing zeros and printing
 * without an exponent; null or unparsable text yields null.
 */
package app.common.util

import java.math.BigDecimal

fun normalizeDecimal(text: String?): String? {
    return text?.toBigDecimalOrNull()?.let { value ->
        value.toPlainDecimal()
    }
}

@JvmName("normalizeDecimalExt")
fun String?.normalizeDecimal(): String? = normalizeDecimal(this)

fun BigDecimal.toPlainDecimal(): String {
    return this
        .stripTrailingZeros()
        .toPlainString()
        .let {
            if (it == "0.00") {
                "0"
            } else {
                it
            }
        }
}
