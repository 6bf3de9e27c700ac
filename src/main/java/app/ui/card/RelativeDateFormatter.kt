package app.ui.card

import android.content.Context
import app.common.util.RelativeDay
import app.common.util.createDateOnlyFormat
import app.common.util.createDateTimeFormat
import app.common.util.createTimeFormat
import app.common.util.formatTimestamp
import com.welteza.app.kz.R

/**
 * Formatter for relative dates (Today, Yesterday, Tomorrow with time).
 */
class RelativeDateFormatter(
    private val context: Context
) {
    /**
     * The formats are created once per instance and reused on every call.
     */
    private val timeFormat = createTimeFormat()
    private val dayFormat = createDateOnlyFormat()
    private val dateFormat = createDateTimeFormat()

    /**
     * Formats a timestamp as relative date with time, or as a full date for other days.
     */
    fun format(timestamp: Long): String {
        // Other days return the full date-time at once and skip the [TIME] replacement. The three
        // relative strings need a [TIME] token for the time to appear.
        return when (RelativeDay.of(timestamp, dayFormat)) {
            RelativeDay.YESTERDAY -> context.getString(R.string.format_yesterday_at)
            RelativeDay.TODAY -> context.getString(R.string.format_today_at)
            RelativeDay.TOMORROW -> context.getString(R.string.format_tomorrow_at)
            else -> return timestamp.formatTimestamp(dateFormat)
        }.replace("[TIME]", timestamp.formatTimestamp(timeFormat))
    }
}
