package app.ui.card

import app.common.util.createDateTimeFormat

/**
 * Helper class for date formatting with SimpleDateFormat.
 */
class DateFormatHolder {
    /**
     * Created once per holder, so callers reuse one format instance.
     */
    val dateFormat = createDateTimeFormat()
}
