package app.common.util

import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * Where a timestamp's day lies relative to today: yesterday, today, tomorrow or another day. The
 * day format decides what counts as one day (its pattern and time zone).
 */
enum class RelativeDay {
    YESTERDAY,
    TODAY,
    TOMORROW,
    OTHER;

    companion object {
        fun of(timestamp: Long, dayFormat: DateFormat): RelativeDay {
            val day = dayFormat.format(Date(timestamp))
            return when (day) {
                dayFromNow(-1, dayFormat) -> YESTERDAY
                dayFromNow(0, dayFormat) -> TODAY
                dayFromNow(1, dayFormat) -> TOMORROW
                else -> OTHER
            }
        }

        private fun dayFromNow(days: Int, dayFormat: DateFormat): String =
            dayFormat.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time)
    }
}
