/*
 * Turns an amount string into decimal text, treating commas as dots.
 */
package com.welteza.app.model

import java.math.BigDecimal

fun applyDecimals(decimals: Int, value: String): String {
    var result: String = value
    try {
        result = value.replace(",", ".")
        if (!result.contains(".") && decimals > 0) {
            // "12345" with decimals 2 gives "123.45"; unparseable text comes back with its commas
            // replaced.
            result = BigDecimal(value).movePointLeft(decimals).toString()
        }
    } catch (ignore: java.lang.NumberFormatException) {}
    return result
}
