/*
 * Formats money amounts as text with space grouping and a dot decimal separator, optionally
 * followed by the currency's trimmed symbol. Whole numbers drop the fraction, and other amounts
 * keep up to two fraction digits. Rounded output first passes the value through a UserRounder,
 * then formats it, then appends the symbol. The user-based entry points take the currency from the
 * given user or from the repository's current user.
 */
package app.common.util

import app.ui.base3.UserRounder
import com.welteza.app.model.BetCurrency
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.User
import com.welteza.app.model.betCurrency
import com.welteza.app.model.userRounder
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object MoneyFormatter {
    private val decimalFormat: DecimalFormat
    private val integerFormat: DecimalFormat

    /**
     * Fixed symbols keep output independent of the device locale; DecimalFormat rounds extra
     * digits half-even, so 1234.567 prints as 1 234.57.
     */
    init {
        val symbols = DecimalFormatSymbols().apply {
            decimalSeparator = '.'
            groupingSeparator = ' '
        }
        decimalFormat = DecimalFormat("#,###.##", symbols)
        integerFormat = DecimalFormat("#,###", symbols)
    }

    fun appendCurrencySymbol(
        amount: String,
        currency: BetCurrency?,
    ): String {
        if (currency == null) return amount

        val symbol = currency.symbol.trim()
        // A blank amount yields an empty string rather than a lone symbol, a blank symbol leaves
        // the amount bare, and otherwise the two are joined by one space.
        return when {
            amount.isBlank() -> ""
            symbol.isBlank() -> amount
            else -> "$amount $symbol"
        }
    }

    fun formatWithRounder(
        value: BigDecimal,
        currency: BetCurrency?,
        userRounder: UserRounder,
    ): String {
        val result = formatAmount(userRounder.clampAndRound(null, value))
        return appendCurrencySymbol(result, currency)
    }

    fun formatStringAmount(amount: String): String {
        return try {
            if (amount.isBlank()) {
                ""
            } else {
                // Unparsable text such as "12,5" gives null here and so an empty result.
                val bigDecimalAmount = amount.toBigDecimalOrNull()
                if (bigDecimalAmount != null) {
                    formatAmount(bigDecimalAmount)
                } else {
                    ""
                }
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
            ""
        }
    }

    fun formatAmount(bd: BigDecimal): String {
        return when {
            // 1500.00 counts as whole and prints as "1 500"; 1500.50 prints as "1 500.5" because
            // the pattern drops trailing zeros.
            bd.isWholeNumber() -> integerFormat.format(bd)
            else -> decimalFormat.format(bd)
        }
    }

    fun formatWithUserCurrency(amount: String, isSigned: Boolean = false): String {
        val currency = KoinHelper.userRepository.user.betCurrency
        return appendCurrencySymbol(amount, currency)
    }

    fun formatUserAmount(
        user: User?,
        value: BigDecimal?,
        isSigned: Boolean = false, // TODO: use it
    ): String {
        value ?: return ""
        return formatWithRounder(value, user.betCurrency, user.userRounder)
    }
}
