/*
 * Turns the day picked in a DatePickerDialog into epoch milliseconds run through normalizeToDate
 * and passes them to action.
 */
package app.datepicker

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.common.util.normalizeToDate
import java.util.Calendar

class DatePickerListener(val action: (dateMillis: Long) -> Unit) :
    DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The calendar starts from the current instant, so its time of day is the current one
        // until normalizeToDate runs.
        val c: Calendar = Calendar.getInstance()
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month)
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        val dateTime = c.timeInMillis.normalizeToDate()
        action(dateTime)
    }
}
