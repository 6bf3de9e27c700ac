/*
 * Checks a birth date: trimmed blank text passes only with allowEmpty, text whose length differs
 * from length fails, and any other text is parsed with dateFormat and compared with a cutoff date.
 */
package app.ui.input2

import app.common.util.normalizeToDate
import app.common.util.parseTimestamp
import java.text.DateFormat
import java.util.Calendar

class BirthDateValidator(private val allowEmpty: Boolean, private val length: Int, private val dateFormat: DateFormat) :
    Function1<String, Boolean> {
    override fun invoke(input: String): Boolean {
        val text = input.trim()

        return when {
            text.isBlank() && allowEmpty -> true
            text.isBlank() -> false
            text.length != length -> false
            else -> {
                val timestamp = text.parseTimestamp(dateFormat)

                // the date must be at least 21 years before today
                val calendar = Calendar.getInstance()
                // Calendar.getInstance starts at the current time, so the cutoff moves each day;
                // the comparison below is inclusive, so a timestamp equal to the normalized cutoff
                // passes.
                calendar.add(Calendar.YEAR, -21)

                timestamp <= calendar.timeInMillis.normalizeToDate()
            }
        }
    }
}
