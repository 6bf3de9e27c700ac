/*
 * Matches twelve-digit identifiers and derives a dd.MM.yyyy birth date from their first seven
 * digits, returning null when those digits don't form a real date.
 */
package app.ui.support

import app.common.util.StringUtils
import java.text.SimpleDateFormat
import java.util.Locale

val iinPattern: Regex = Regex("\\d{12}")

fun extractBirthDate(iin: String): String? {
    if (iin.length != 12) return null

    val year = iin.substring(0, 2)
    val month = iin.substring(2, 4)
    val day = iin.substring(4, 6)
    val century = iin.substring(6, 7)

    if (!StringUtils.digitRegex.matches(year)) return null
    if (!StringUtils.digitRegex.matches(month)) return null
    if (!StringUtils.digitRegex.matches(day)) return null

    // The seventh digit selects the century of the birth year
    val fullYear = when (century) {
        "1", "2" -> "18$year"
        "3", "4" -> "19$year"
        "5", "6" -> "20$year"
        else -> return null
    }

    val fmt = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
    // Strict parsing rejects impossible dates such as 31.02 instead of rolling them into the next
    // month.
    fmt.isLenient = false

    return try {
        val result = "$day.$month.$fullYear"
        // The parse only validates the date, and the built string is returned. For example,
        // "900512300123" gives "12.05.1990".
        fmt.parse(result)!!.time
        result
    } catch (ex: Throwable) {
        ex.printStackTrace()
        null
    }
}
