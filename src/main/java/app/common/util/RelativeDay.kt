package app.common.util

import android.content.Context
import com.welteza.app.kz.R
import com.welteza.app.model.Period
import com.welteza.app.model.TimeUnit
import com.welteza.app.model.TimeUnitCase
import com.welteza.app.model.TimeUnitForm
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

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

        /**
         * The time from fromMs to toMs split into calendar units, none above maxTimeUnit: with
         * maxTimeUnit = DAY, two months become about 60 days. Years and months count whole
         * calendar steps, the rest splits by fixed lengths. A toMs before fromMs gives a NEGATIVE
         * period of the same size.
         */
        fun between(fromMs: Long, toMs: Long, maxTimeUnit: TimeUnit): Period {
            val startMs = minOf(fromMs, toMs)
            val endMs = maxOf(fromMs, toMs)
            var baseMs = startMs
            fun wholeSteps(unit: TimeUnit, field: Int): Long {
                if (unit.order > maxTimeUnit.order) return 0
                fun stepsAdded(n: Int) =
                    Calendar.getInstance().apply { timeInMillis = baseMs; add(field, n) }.timeInMillis
                var n = 0
                while (stepsAdded(n + 1) <= endMs) n++
                baseMs = stepsAdded(n)
                return n.toLong()
            }
            val years = wholeSteps(TimeUnit.YEAR, Calendar.YEAR)
            val months = wholeSteps(TimeUnit.MONTH, Calendar.MONTH)
            var restMs = endMs - baseMs
            fun fixedSteps(unit: TimeUnit, unitMs: Long): Long {
                if (unit.order > maxTimeUnit.order) return 0
                return (restMs / unitMs).also { restMs %= unitMs }
            }
            val days = fixedSteps(TimeUnit.DAY, 24 * 60 * 60 * 1000L)
            val hours = fixedSteps(TimeUnit.HOUR, 60 * 60 * 1000L)
            val minutes = fixedSteps(TimeUnit.MINUTE, 60 * 1000L)
            val seconds = fixedSteps(TimeUnit.SECOND, 1000L)
            return Period(
                milliseconds = restMs,
                seconds = seconds,
                minutes = minutes,
                hours = hours,
                days = days,
                months = months,
                years = years,
                startDateMs = fromMs,
                endDateMs = toMs,
                type = if (toMs >= fromMs) Period.Type.POSITIVE else Period.Type.NEGATIVE
            )
        }

        /**
         * The unit's name in the case, in the form the number takes (1 day, 2 days, 5 days): the
         * string array time_unit_<unit> holds one entry per TimeUnitForm, in its order.
         */
        fun format(case: TimeUnitCase, value: Long, context: Context, timeUnit: TimeUnit): String {
            val lastTwo = abs(value) % 100
            val last = lastTwo % 10
            val form = when (case) {
                TimeUnitCase.NOMINATIVE -> when {
                    last == 1L && lastTwo != 11L -> TimeUnitForm.NOMINATIVE_SINGLE
                    last in 2L..4L && lastTwo !in 12L..14L -> TimeUnitForm.NOMINATIVE_PLURAL
                    else -> TimeUnitForm.NOMINATIVE_PLURAL_2
                }
                TimeUnitCase.GENITIVE ->
                    if (last == 1L && lastTwo != 11L) TimeUnitForm.GENITIVE_SINGLE else TimeUnitForm.GENITIVE_PLURAL
            }
            val names = when (timeUnit) {
                TimeUnit.MILLISECOND -> R.array.time_unit_millisecond
                TimeUnit.SECOND -> R.array.time_unit_second
                TimeUnit.MINUTE -> R.array.time_unit_minute
                TimeUnit.HOUR -> R.array.time_unit_hour
                TimeUnit.DAY -> R.array.time_unit_day
                TimeUnit.MONTH -> R.array.time_unit_month
                TimeUnit.YEAR -> R.array.time_unit_year
            }
            return context.resources.getStringArray(names)[form.ordinal]
        }
    }
}
