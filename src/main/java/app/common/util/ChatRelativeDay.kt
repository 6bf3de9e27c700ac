package app.common.util

import java.text.DateFormat
import java.util.Calendar
import java.util.Date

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
