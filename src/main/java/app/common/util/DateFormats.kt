/*
 * Builds SimpleDateFormat instances and converts between epoch milliseconds and text. Each factory
 * call returns a new formatter, since SimpleDateFormat is not thread-safe. The date-only pattern
 * is also used to cut times down to local midnight.
 */
package app.common.util

import com.welteza.app.model.Language
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun createDateFormat(language: Language): SimpleDateFormat {
    // The locale tag is taken from the language's defaultPhoneCode as it stands.
    val locale = Locale.forLanguageTag(language.supportedLanguage.defaultPhoneCode)
    return SimpleDateFormat("dd MMMM yyyy, HH:mm", locale)
}

fun createLocalDateFormat(pattern: String): SimpleDateFormat {
    return SimpleDateFormat(pattern, Locale.getDefault())
}

@JvmName("createLocalDateFormatExt")
fun String.createLocalDateFormat(): SimpleDateFormat = createLocalDateFormat(this)

fun createDateTimeFormat(): SimpleDateFormat = createLocalDateFormat("dd.MM.yyyy HH:mm")

fun createDateOnlyFormat(): SimpleDateFormat = createLocalDateFormat("dd.MM.yyyy")

fun createTimeFormat(): SimpleDateFormat = createLocalDateFormat("HH:mm")

/**
 * 0 is treated like null and gives an empty string.
 */
fun Long?.formatTimestamp(df: DateFormat): String = when (this) {
    null, 0L -> ""
    else -> df.format(Date(this))
}

/**
 * Formatting and then parsing with the date-only pattern drops the time of day in the default time
 * zone; if parsing fails, the current instant is returned.
 */
fun getCurrentDateMillis(): Long {
    val format = createDateOnlyFormat()
    val currentDate = Date()
    val currentDateString = format.format(currentDate)
    val parseResult = runCatching {
        format.parse(currentDateString)?.time
    }
    return parseResult.getOrNull() ?: currentDate.time
}

/**
 * Null or empty input gives 0, and so does a parse failure, after its stack trace is printed.
 */
fun String?.parseTimestamp(df: DateFormat): Long {
    if (this == null || this.isEmpty()) return 0L

    return kotlin.runCatching {
        df.parse(this)?.time ?: 0L
    }.getOrElse {
        it.printStackTrace()
        0L
    }
}

/**
 * Truncates the receiver to midnight the same way, returning it unchanged if parsing fails.
 */
fun Long.normalizeToDate() = createDateOnlyFormat().run {
    val currentDate = this.format(Date(this@normalizeToDate))
    runCatching { this.parse(currentDate).time }.getOrElse { this@normalizeToDate }
}
