/*
 * Builds default-locale SimpleDateFormat instances for fixed day-month-year and hour-minute
 * patterns, and converts between epoch milliseconds and strings, treating null, zero and empty
 * input as absent. Truncating to a date formats with the date-only pattern and parses the text
 * back, which gives local midnight. Server timestamps in seconds become milliseconds, optionally
 * shifted by a request's minute offset.
 */
package com.welteza.app.util

import com.work.api_v1.model.OlimpRequest
import com.work.api_v1.model.OlimpRequestWithLangIdAndTimeShift
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

private const val DTF_PATTERN_ALL = "dd.MM.yyyy HH:mm"
private const val DTF_PATTERN_ONLY_DATE = "dd.MM.yyyy"
private const val DTF_PATTERN_ONLY_TIME = "HH:mm"

fun createFullDateTimeFormatter(): DateFormat {
    return createDateTimeFormatter(DTF_PATTERN_ALL)
}

fun createOnlyDateFormatter(): DateFormat {
    return createDateTimeFormatter(DTF_PATTERN_ONLY_DATE)
}

fun createOnlyTimeFormatter(): DateFormat {
    return createDateTimeFormatter(DTF_PATTERN_ONLY_TIME)
}

fun createDateTimeFormatter(pattern: String): DateFormat {
    return SimpleDateFormat(pattern, Locale.getDefault())
}

fun formatDate(date: Long?, df: DateFormat): String {
    if (date == null) return ""
    // Zero gives an empty string rather than the epoch date.
    if (date == 0L) return ""
    return df.format(Date(date))
}

/**
 * The extension compiles to the same JVM signature as the top-level function, so it needs its own
 * JVM name.
 */
@JvmName("formatDateOf")
fun Long?.formatDate(df: DateFormat): String = formatDate(this, df)

fun parseDate(date: String?, df: DateFormat): Long {
    if (date == null) return 0L
    if (date.isEmpty()) return 0L
    return try {
        df.parse(date)?.time ?: 0L
    } catch (e: Throwable) {
        e.printStackTrace()
        0L
    }
}

fun nowForOnlyDate(): Long {
    val df = createOnlyDateFormatter()
    val dateNow = Date()
    val formattedNow = df.format(dateNow)
    return try {
        // For example, 14:35 on some day is formatted as that date only and parsed back to
        // midnight of that day in the default time zone.
        df.parse(formattedNow)!!.time
    } catch (e: Throwable) {
        dateNow.time
    }
}

fun roundToOnlyDate(d: Long): Long  {
    val df = createOnlyDateFormatter()
    val formattedD = df.format(Date(d))
    return try {
        df.parse(formattedD)!!.time
    } catch (e: Throwable) {
        d
    }
}

@JvmName("roundToOnlyDateExt")
fun Long.roundToOnlyDate(): Long = roundToOnlyDate(this)


fun Long?.getTimeWithOffset(request: OlimpRequest): Long {
    if (this == null) return 0

    // timeShift is in minutes, so multiplying by 60 gives seconds; for example, 1000 s with a
    // shift of 2 gives (1000 - 120) * 1000 = 880000 ms.
    return if (request is OlimpRequestWithLangIdAndTimeShift) {
        (this - (request.timeShift.get() * 60)) * 1000
    } else {
        this * 1000
    }
}

fun Long?.getTimeWithoutOffset(): Long {
    if (this == null) return 0

    return this * 1000
}

fun getApplicationTimeShiftInMinutes(): Int {
    return applicationTimeShiftInMinutesValue
}

/**
 * Lazy initialisation computes this once, on first access, from the default time zone at that
 * moment.
 */
private val applicationTimeShiftInMinutesValue: Int by lazy {
    val currentTimeZone = GregorianCalendar().timeZone
    val rawOffsetInMinutes = TimeUnit.MINUTES.convert(currentTimeZone.rawOffset.toLong(), TimeUnit.MILLISECONDS).toInt()

    // The raw offset ignores daylight saving; for example, UTC+3 gives 180 - 360 = -180.
    rawOffsetInMinutes - 360
}
