package app.common.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URI
import java.util.UUID
import java.util.regex.Pattern

/**
 * Use with matches() to mean digits only; find() accepts any string that contains a digit.
 */
val digitsRegex: Regex = Pattern.compile("[0-9]+").toRegex()

/**
 * Requires at least one lowercase letter, one digit, one uppercase letter and at least 6 characters.
 */
val passwordRegex = Regex("(?=[^a-z]*[a-z])(?=[^0-9]*[0-9])(?=[^A-Z]*[A-Z]).{6,}")

/**
 * 6 to 32 characters, none of them a Cyrillic letter.
 */
private val nonCyrillicRegex = Regex("[^\u0430-\u044f\u0410-\u042f]{6,32}")

/**
 * Adds to number [phone] a "+" prefix.
 */
fun addPlusPrefix(phone: String?): String {
    // Null gives "+" alone.
    phone ?: return "+"
    return if (!phone.startsWith("+")) "+$phone" else phone
}

@JvmName("addPlusPrefixExt")
fun String?.addPlusPrefix(): String = addPlusPrefix(this)

/**
 * Ensures that url [url] is ended with "/".
 */
fun ensureTrailingSlash(url: String?): String {
    url ?: return "/"
    return if (!url.endsWith("/")) "$url/" else url
}

@JvmName("ensureTrailingSlashExt")
fun String?.ensureTrailingSlash(): String = ensureTrailingSlash(this)

/**
 * Returns amount of subsets of size [k] in a set of size [n].
 * Throws when [k] is outside 0..[n].
 */
fun binomial(k: Int, n: Int): Int {
    // Pascal's triangle, n+1 rows by n+1 columns. Example: binomial(2, 4) = 6. Int sums wrap
    // silently once a value passes Int.MAX_VALUE, which happens for middle k from n = 34. A
    // negative n throws.
    val choose = Array(n + 1) { IntArray(n + 1) { 0 } }
    for (it in 0..n) choose[it][0] = 1
    for (it in 0..n) choose[it][it] = 1
    if (n > 0) {
        for (it in 1..n) {
            for (jt in 1 until it) {
                choose[it][jt] = choose[it - 1][jt - 1] + choose[it - 1][jt]
            }
        }
    }
    // A k outside 0..n is out of the row's bounds and throws here.
    return choose[n][k]
}

/**
 * Checks if this string equals [other], ignoring case.
 */
fun String.equalsIgnoringCase(other: String) = equals(other, ignoreCase = true)

/**
 * Normalizes uri [this].
 * Returns null if string is blank or null, and the string itself if it can't be normalized.
 */
fun String?.normalizeUri(): String? {
    this ?: return null
    if (isBlank()) return null
    // URI() throws on bad syntax, and the input is then returned unchanged. Example: "a/./b/../c"
    // becomes "a/c". Non-ASCII characters are percent-escaped.
    return runCatching { URI(this).normalize().toASCIIString() }.getOrDefault(this)
}

/**
 * Formats seconds from [seconds] in the "m:ss" format.
 */
fun formatMinutesSeconds(seconds: Int): String {
    // Minutes are not capped at 59: 3725 gives "62:05".
    val m = seconds / 60
    val s = seconds - m * 60

    return if (s < 10) {
        "${m}:0${s}"
    } else {
        "${m}:${s}"
    }
}

/**
 * Each character is drawn on its own from 62 letters and digits using Kotlin's default Random. An
 * n of zero or less gives "".
 */
fun randomAlphanumeric(n: Int): String {
    var s = ""
    repeat(n) {
        s += "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".random()
    }
    return s
}

/**
 * Masks [phone] using the following rules:
 * First 2 and last 4 characters are left untouched.
 * The rest is replaced with ' *** '.
 * Has an alternative scenario for shorter numbers.
 */
fun maskPhone(phone: String?): String = when {
    // Under 3 characters only the mask is returned. From 3 to 5, one leading and two trailing
    // characters are kept.
    phone == null -> ""
    phone.length < 3 -> "***"
    phone.length < 6 -> "${1.takeFirst(phone)} *** ${2.takeLast(phone)}"
    else -> "${2.takeFirst(phone)} *** ${4.takeLast(phone)}"
}

/**
 * Checks whether [value] is equal to one of [others]; a null [value] never matches.
 */
fun isOneOf(others: Array<out Any?>, value: Any?): Boolean {
    value ?: return false
    for (other in others) {
        if (other == value) return true
    }
    return false
}

fun randomUuid(): String {
    return UUID.randomUUID().toString()
}

/**
 * Returns a new string composed of this string without the existing plus sign prefix if one is present
 *
 * To remove plus sign prefix only if it's at the start of the sequence, use the [removePrefix] method.
 */
fun String.removePlusPrefix(): String {
    val prefix = "+"
    if (prefix.isEmpty()) return this
    return if (startsWith(prefix)) replace(prefix, "") else this
}

/**
 * Returns a new string composed of existing string with prepend plus sign prefix
 */
fun String?.prependPlus(): String {
    // Doesn't check for an existing plus, so "+7" becomes "++7". Null gives "", unlike
    // addPlusPrefix.
    this ?: return ""
    return "+$this"
}

fun BigDecimal.isWholeNumber(): Boolean {
    // == here is equals, which also compares scale. Moving the point right by the scale brings a
    // zero difference to scale 0. Example: 2.00 gives 0, which is whole; 2.50 gives 50, which is
    // not.
    return this.subtract(this.setScale(0, RoundingMode.FLOOR))
        .movePointRight(this.scale()) == BigDecimal.ZERO
}
