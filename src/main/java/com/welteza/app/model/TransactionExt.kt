/*
 * Builds a transaction's amount text and always appends the currency symbol.
 */
package com.welteza.app.model

import app.drive.Transaction
import app.common.util.formatAmount

fun Transaction.getUIAmount(isHidden: Boolean, betCurrency: BetCurrency): String {
    // Hidden amounts become "***" with no trailing space; otherwise isDeposit picks the sign and
    // the absolute amount follows.
    val amountStr = if (isHidden) {
        "***"
    } else {
        val prefix: Char = if (isDeposit) '+' else '-'
        "$prefix${amount.abs().formatAmount()} "
    }
    return amountStr + betCurrency.symbol
}
