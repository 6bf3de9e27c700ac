/*
 * Groups helpers for several jobs: masking emails and phones for display, escaping URLs and
 * splitting query strings, editing string prefixes, checking email and date input, formatting
 * seconds and BigDecimals, rounding, counting combinations and making random tokens. The regexes
 * are compiled once into top-level values and reused on every call. hintEmail and hintPhone build
 * their masks from getFirstNSymbols and getLastNSymbols. The BigDecimal extension
 * roundWithDecimals passes its work to the two-argument form.
 */
package com.welteza.app.util

import android.net.Uri
import android.util.Patterns
import com.google.firebase.messaging.RemoteMessage
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URI
import java.text.DateFormat
import java.util.LinkedList
import java.util.UUID
import java.util.regex.Pattern

// password (6 symbols min, 1 lower case letter, 1 upper case letter, 1 digit)
val PASSWORD_REGEX = "(?=[^a-z]*[a-z])(?=[^0-9]*[0-9])(?=[^A-Z]*[A-Z]).{6,}".toRegex()// (?=[^a-z]*[a-z]) - contains latin lowercase letter | (?=[^0-9]*[0-9]) - contains digit | (?=[^A-Z]*[A-Z]) - contains latin uppercase letter | {6,} - 6 symbols minimum

/**
 * Matches one or more ASCII digits; getKazakhName uses it to strip digits from names.
 */
val ONLY_DIGITS_REGEX = Pattern.compile("[0-9]+").toRegex()

/**
 * matches() needs the whole string to fit the platform email pattern, not just a part of it.
 */
private val EMAIL_REGEX = Patterns.EMAIL_ADDRESS.toRegex()

fun randomUUID(): String = UUID.randomUUID().toString()

/**
 * A null email gives an empty string. Under 3 characters the whole value is hidden, e.g. "ab"
 * gives "***". Under 6 characters the result is "a *** cd" for "abcd". Longer values keep 2
 * leading and 4 trailing characters, e.g. "abcdefg" gives "ab *** defg".
 */
fun hintEmail(e: String?): String {
    if (e == null) return ""

    when {
        e.length < 3 -> {
            return "***"
        }
        e.length < 6 -> {
            return getFirstNSymbols(e, 1) + " *** " + getLastNSymbols(e, 2)
        }
        else -> {
            return getFirstNSymbols(e, 2) + " *** " + getLastNSymbols(e, 4)
        }
    }
}

fun escapeUrl(url: String?): String? {
    return if (url == null) null
    else {
        try {
            // The return inside try leaves the function directly. If URI parsing fails, the stack
            // trace is printed and the unchanged url is returned.
            return URI(url).normalize().toASCIIString()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            url
        }
    }
}

/**
 * Keys stay percent-encoded and values are decoded. Repeated keys collect their values in order,
 * so "a=1&a=2&b=" gives {a=[1, 2], b=[null]}. Pairs with no "=" or an empty key are dropped. A
 * missing query or any exception gives an empty map.
 */
fun splitQuery(url: Uri): Map<String, List<String?>> {
    return try {
        url.encodedQuery?.split(Regex("&"))?.let { queryPairs ->
            val query = mutableMapOf<String, MutableList<String?>>()

            queryPairs.forEach { queryPair ->
                queryPair.indexOf("=").let { pos ->
                    if (pos > 0) {
                        val key = queryPair.substring(0, pos)

                        if (!query.containsKey(key)) query[key] = LinkedList()

                        val value = if (pos > 0 && queryPair.length > pos + 1) Uri.decode(queryPair.substring(pos + 1)) else null
                        query[key]?.add(value)
                    }
                }
            }
            query
        } ?: mapOf()
    } catch (throwable: Throwable) {
        mapOf()
    }
}

/**
 * Dumps every notification field on its own line; an absent value prints as "null".
 */
fun RemoteMessage.Notification.toPresentableString(): String {
    return "RemoteMessage\n" +
            "Title: $title\n" +
            "Title localization key: $titleLocalizationKey\n" +
            "Body: $body\n" +
            "Body localization key: $bodyLocalizationKey\n" +
            "Icon: $icon\n" +
            "Image URL: $imageUrl\n" +
            "Sound: $sound\n" +
            "Tag: $tag\n" +
            "Color: $color\n" +
            "Click action: $clickAction\n" +
            "Channel id: $channelId\n" +
            "Link: $link\n" +
            "Ticker: $ticker\n" +
            "Sticky: $sticky\n" +
            "Local only: $localOnly\n" +
            "Default sound: $defaultSound\n" +
            "Default vibrate settings: $defaultVibrateSettings\n" +
            "Default light settings: $defaultLightSettings\n" +
            "Priority: $notificationPriority\n" +
            "Visibility: $visibility\n" +
            "Count: $notificationCount\n" +
            "Event time: $eventTime\n"
}

fun String.removeFromBeginIfCan(str: String): String {
    if (str.isEmpty()) return this
    // Because startsWith held, the first literal match is at index 0, so only the prefix is
    // removed, e.g. "+77" with "+" gives "77".
    return if (this.startsWith(str)) this.replaceFirst(str, "") else this
}

fun String?.addToBeginIfDoesNotExist(str: String): String {
    // A null receiver gives just the prefix.
    if (this == null) return str
    return if (!this.startsWith(str)) {
        str + this
    } else this
}

fun emailIsValid(email: String): Boolean {
    return EMAIL_REGEX.matches(email)
}

/**
 * Returns true only when the text parses and formatDate, given the parsed epoch millis and the
 * same format, returns exactly the input string. Any parse exception gives false.
 */
fun dateIsValid(date: String, dateFormat: DateFormat): Boolean {
    return try {
        dateFormat
            .parse(date)
            ?.time
            ?.let {
                date == formatDate(it, dateFormat)
            } ?: false
    } catch (t: Throwable) {
        false
    }
}

fun formatSecondsToMinutes(seconds: Int): String {
    ptl("formatSecondsToMinutes(), seconds = $seconds")

    // Integer division, so 125 seconds gives 2 minutes and a remainder of 5, shown as "2:05".
    val minutes: Int = seconds.div(60)
    val onlySecondsCount: Int = seconds.minus(minutes * 60)

    return if (onlySecondsCount < 10) {
        "$minutes:0$onlySecondsCount"
    } else {
        "$minutes:$onlySecondsCount"
    }
}

fun hintPhone(phone: String): String {
    // longer than 6 symbols: first 4 symbols + " *** " + last 2 symbols, otherwise unchanged

    return when {
        // Blank input is fully masked, while a value of 6 or fewer characters is returned as-is.
        // For example, "1234567" gives "1234 *** 67".
        phone.isBlank() -> {
            return "***"
        }
        phone.length > 6 -> {
            getFirstNSymbols(phone, 4) + " *** " + getLastNSymbols(phone, 2)
        }
        else -> {
            phone
        }
    }
}

fun roundWithDecimals(f: BigDecimal, decimals: Int): BigDecimal {
    // HALF_UP rounds a tie away from zero, so 2.345 at 2 decimals becomes 2.35.
    return f.setScale(decimals, RoundingMode.HALF_UP)
}

/**
 * Without its own JVM name this extension would compile to the same static signature as the
 * two-argument function.
 */
@JvmName("roundWithDecimalsOf")
fun BigDecimal.roundWithDecimals(decimals: Int): BigDecimal = roundWithDecimals(this, decimals)

/**
 * returns number of combinations of k from n
 */
fun combinations(k: Int, n: Int): Int {
    // инициализация
    val table: Array<IntArray> = Array(n + 1) { IntArray(n + 1) }
    for (line in table) {
        line.fill(0)
    }

    for (i in 0..n) {
        //The first and last columns contain only 1s.
        table[i][0] = 1
        table[i][i] = 1
    }

    //Row and column #0 are initialized to 1 ( base cases).
    if (n > 0) {
        // Builds Pascal's triangle row by row from the row above. For example, with n=4, row 4
        // becomes 1,4,6,4,1, so k=2 gives 6.
        for (i in 1..n) {
            for (j in 1 until i) {
                table[i][j] = table[i - 1][j - 1] + table[i - 1][j]
            }
        }
    }

    return table[n][k]
}

/**
 * Each call gives a fresh value: a fixed prefix followed by a random UUID.
 */
fun generateCaptchaToken(): String {
    return "android2-${UUID.randomUUID()}"
}

/**
 * число не имеет ничего после запятой
 */
fun BigDecimal.zeroAfterComa(): Boolean {
    // subtract and compare to zero
    // 25.44
    // subtract(Float.toBigDecimal().setScale(0, RoundingMode.FLOOR)) -> 0.44
    // movePointRight(scale) -> 44
    // BigDecimal.ZERO -> 0

    return this.subtract(this.setScale(0, RoundingMode.FLOOR))
        .movePointRight(this.scale()) == BigDecimal.ZERO
}

/**
 * A null receiver always gives false, even if null is among others.
 */
fun <T> T.oneOf(vararg others: T): Boolean {
    return this?.let { others.contains(it) } ?: false
}

/** The first n characters of text (all of it when shorter). */
fun getFirstNSymbols(text: String, n: Int): String = text.take(n)

/** The last n characters of text (all of it when shorter). */
fun getLastNSymbols(text: String, n: Int): String = text.takeLast(n)
