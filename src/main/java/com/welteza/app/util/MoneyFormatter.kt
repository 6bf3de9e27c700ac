/*
 * Turns money values into grouped text with a space between thousands. Whole numbers show no
 * fraction, and other values show at most two fractional digits. The String, Float and Int
 * overloads all convert to BigDecimal first. The currency variants format the output of
 * UserRounder.format, then add the currency symbol after a space.
 */
package com.welteza.app.util

import com.welteza.app.model.BetCurrency
import com.welteza.app.uiCore.UserRounder
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Only the grouping separator is overridden; the decimal separator keeps the default locale's
 * symbol.
 */
private val decimalFormatSymbols = DecimalFormatSymbols().apply { groupingSeparator = ' ' }
/**
 * Shows at most two fractional digits, so 1234567.891 prints as "1 234 567.89".
 */
private val decimalFormat = DecimalFormat("#,###.##", decimalFormatSymbols)
private val decimalFormatWithoutMantissa = DecimalFormat("#,###", decimalFormatSymbols)

fun formatMoney(valueString: String): String {
    return try {
        formatMoney(valueString.toBigDecimal())
    } catch (t: Throwable) {
        // Text that is not a number prints a stack trace and gives an empty string.
        t.printStackTrace()
        ""
    }
}

fun formatMoney(valueFloat: Float): String {
    // Passing the float's text to BigDecimal keeps its short decimal form, e.g. 0.1f becomes
    // "0.1".
    return formatMoney(valueFloat.toString())
}

fun formatMoney(valueInt: Int): String {
    return formatMoney(valueInt.toString())
}

fun formatMoney(valueBigDecimal: BigDecimal): String {
    // For example, 1500.00 prints as "1 500" and 1500.5 as "1 500.5".
    val formatter = if (valueBigDecimal.zeroAfterComa()) {
        decimalFormatWithoutMantissa
    } else {
        decimalFormat
    }

    return formatter.format(valueBigDecimal)
}

/** formatMoney for callers that call it on the value. */
@JvmName("formatMoneyExt")
fun String.formatMoney(): String = formatMoney(this)

/**
 * Both extensions get their own JVM name so they do not share a static signature with the
 * top-level overloads.
 */
@JvmName("formatMoneyExt")
fun BigDecimal.formatMoney(): String = formatMoney(this)

fun formatMoneyWithCurrency(
    userRounder: UserRounder,
    value: BigDecimal,
    currency: BetCurrency,
): String {
    return "${formatMoney(userRounder.format(value))} ${currency.symbol}"
}

@JvmName("formatMoneyWithCurrencyExt")
fun UserRounder.formatMoneyWithCurrency(value: BigDecimal, currency: BetCurrency): String =
    formatMoneyWithCurrency(this, value, currency)

fun BigDecimal.formatMoneyWithCurrency(userRounder: UserRounder, currency: BetCurrency): String =
    formatMoneyWithCurrency(userRounder, this, currency)
