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

/** The day of a chat message: the three recent days by name, a past day, or a day to come. */
enum class ChatRelativeDay { Thirdday, Yesterday, Today, OtherDay, Future }

fun relativeDayOf(timestamp: Long, dayFormat: DateFormat): ChatRelativeDay {
    val day = dayFormat.format(Date(timestamp))
    fun dayFromNow(days: Int) =
        dayFormat.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time)
    return when {
        day == dayFromNow(0) -> ChatRelativeDay.Today
        day == dayFromNow(-1) -> ChatRelativeDay.Yesterday
        day == dayFromNow(-2) -> ChatRelativeDay.Thirdday
        timestamp > System.currentTimeMillis() -> ChatRelativeDay.Future
        else -> ChatRelativeDay.OtherDay
    }
}
