package com.welteza.app.util

import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * Day checks for match dates. The date format given decides what counts as one day (its pattern
 * and time zone), so the checks agree with the dates the screens show.
 */
object DateUtils {

    fun isToday(date: Long?, dayFormat: DateFormat): Boolean = isDaysFromNow(date, dayFormat, 0)

    fun isTomorrow(date: Long?, dayFormat: DateFormat): Boolean = isDaysFromNow(date, dayFormat, 1)

    /** Same calendar day in the default time zone. */
    fun isSameDay(first: Date, second: Date): Boolean {
        val a = Calendar.getInstance().apply { time = first }
        val b = Calendar.getInstance().apply { time = second }
        return a.get(Calendar.ERA) == b.get(Calendar.ERA) &&
            a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    private fun isDaysFromNow(date: Long?, dayFormat: DateFormat, days: Int): Boolean {
        date ?: return false
        val target = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time
        return dayFormat.format(Date(date)) == dayFormat.format(target)
    }
}
