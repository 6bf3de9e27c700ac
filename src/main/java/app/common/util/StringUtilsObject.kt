package app.common.util

/**
 * The string rules of StringUtils.kt under one name, for callers that write StringUtils.x.
 */
object StringUtils {

    val digitRegex: Regex get() = digitsRegex

    val DIGIT_REGEX: Regex get() = digitsRegex

    val passwordRegex: Regex get() = app.common.util.passwordRegex

    fun addPlusPrefix(phone: String?): String = app.common.util.addPlusPrefix(phone)

    fun removePlusPrefix(phone: String): String = phone.removePlusPrefix()

    fun prependPlus(text: String?): String = text.prependPlus()

    /** The text a phone field starts with for a country: its calling code after a plus. */
    fun phoneCodePrefix(countryCode: String?): String = addPlusPrefix(countryCode.orEmpty())

    fun binomial(k: Int, n: Int): Int = app.common.util.binomial(k, n)

    fun normalizeUri(uri: String?): String? = uri.normalizeUri()

    fun formatMinutesSeconds(seconds: Int): String = app.common.util.formatMinutesSeconds(seconds)

    fun maskPhone(phone: String?): String = app.common.util.maskPhone(phone)

    fun randomAlphanumeric(n: Int): String = app.common.util.randomAlphanumeric(n)

    fun randomUuid(): String = app.common.util.randomUuid()

    fun containsText(text: String?, part: String?): Boolean = text.containsText(part)

    fun appendSuffix(text: String, suffix: String): String = text + suffix
}

/**
 * True when both are present and this contains [part], ignoring case; a null on either side never
 * matches.
 */
fun String?.containsText(part: String?): Boolean {
    if (this == null || part == null) return false
    return contains(part, ignoreCase = true)
}
