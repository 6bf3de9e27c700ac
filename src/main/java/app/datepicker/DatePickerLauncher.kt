/*
 * Opens a title-less DatePickerDialog on timeMillis, normalized and clamped into the optional min
 * and max, and limits the picker to those bounds; the picked day reaches action through
 * DatePickerListener. With a null context nothing is shown and action is never called.
 */
package app.datepicker

import android.app.DatePickerDialog
import android.content.Context
import android.view.Window
import app.common.util.normalizeToDate
import java.util.Calendar

fun showDatePicker(
    context: Context?,
    timeMillis: Long,
    maxMillis: Long?,
    minMillis: Long?,
    action: (dateTimeMillis: Long) -> Unit
) {
    if (context == null) return

    // both bounds are checked against the normalized date itself
    val date = timeMillis.normalizeToDate()
    // With min 100 and max 200, a date of 50 starts at 100, and a date of 250 starts at 200.
    val notBeforeMin = if (minMillis != null && date < minMillis) minMillis else date
    val time = if (maxMillis != null && date > maxMillis) maxMillis else notBeforeMin

    val c = Calendar.getInstance().apply {
        timeInMillis = time
    }

    val datePickerDialog =
        DatePickerDialog(
            context,
            DatePickerListener(action),
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH)
        )

    if (maxMillis != null) {
        // runCatching swallows a failure to set a bound, leaving that bound unset while the dialog
        // still opens.
        datePickerDialog.datePicker?.runCatching {
            maxDate = maxMillis
        }
    }
    if (minMillis != null) {
        datePickerDialog.datePicker?.runCatching {
            minDate = minMillis
        }
    }

    datePickerDialog.apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        show()
    }
}
