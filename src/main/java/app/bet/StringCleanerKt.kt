/*
 * Cleans client name and phone fields, maps payment-mode strings to PaymentDirection and converts
 * local timestamps to milliseconds. sanitizeName relies on extractFirstWord and
 * toInternationalNumber to hide values that only repeat the name or phone followed by emailSuffix.
 * adjustedTimeMillis reads the string as seconds, subtracts the offset times 60 and multiplies by
 * 1000, so "3600" with offset 60 gives 0; missing input counts as 0 seconds.
 */
package app.bet

import com.welteza.app.model.PaymentDirection

// ─── Маппит имя клиента[outsideData] ───

internal fun sanitizeName(outsideData: String?, name: String?, phone: String?, emailSuffix: String): String =
    when {
        outsideData == null || outsideData.isBlank() || outsideData == "-" ->
            ""
        // The match is case-sensitive and checks both the full name and its first word before
        // emailSuffix.
        name != null && name.isNotBlank() &&
                (outsideData.contains(name + emailSuffix, false) ||
                        outsideData.contains(extractFirstWord(name) + emailSuffix, false)) ->
            ""
        // The phone is checked both as given and without its leading +.
        phone != null && phone.isNotBlank() &&
                (outsideData.contains(phone + emailSuffix, false) ||
                        outsideData.contains(toInternationalNumber(phone, name) + emailSuffix, false)) ->
            ""
        else -> outsideData
    }

// ─── Вспомогательные маппинги ───

internal fun extractFirstWord(name: String?): String =
    when {
        name == null -> ""
        name.isBlank() -> ""
        // A leading underscore is only stripped, so "_ann_lee" gives "ann_lee"; otherwise the text
        // before the first underscore is kept.
        name.startsWith("_", false) -> name.removePrefix("_")
        name.contains("_", false) -> name.split("_").getOrNull(0)?.let { it.trim().toString() }.orEmpty()
        else -> name
    }

private val digitRegex = Regex("[0-9]")

/**
 * Names starting or ending with the placeholder words firstname or lastname, in any case, are
 * cleared; other names lose every digit, so "Ann2" becomes "Ann".
 */
internal fun stripNamePlaceholders(name: String?): String =
    when {
        name.isNullOrBlank() || name == "-" -> ""
        name.startsWith("firstname", true) -> ""
        name.endsWith("firstname", true) -> ""
        name.startsWith("lastname", true) -> ""
        name.endsWith("lastname", true) -> ""
        else -> name.replace(digitRegex, "")
    }

internal fun toInternationalNumber(phone: String?, name: String?): String =
    when {
        phone.isNullOrBlank() -> ""
        phone == "-" -> ""
        else -> {
            val newNumber = phone.removePrefix("+")
            // A null name reaches the inner when and gets the number back, since null never equals
            // it; only a name equal to the stripped number yields an empty string.
            when (name?.isBlank()) {
                true -> newNumber
                else -> when (name) {
                    newNumber -> ""
                    else -> newNumber
                }
            }
        }
    }

// ─── Маппит тип транзакции ───

internal fun parseTransactionType(paymentMode: String?) = when (paymentMode?.lowercase()) {
    "deposit" -> PaymentDirection.DEPOSIT
    "withdrawal" -> PaymentDirection.WITHDRAWAL
    else -> null
}

// ─── Маппит локальную дату в милисекунды ───

internal fun adjustedTimeMillis(timezoneOffset: Int, createdInLocalTime: String?) =
    ((createdInLocalTime?.toLongOrNull() ?: 0L) - (timezoneOffset * 60)) * 1000
