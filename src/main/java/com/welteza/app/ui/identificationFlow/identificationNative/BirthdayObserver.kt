/*
 * When the observed value is a non-null number, this opens a birthday date picker whose latest
 * date is twenty-one years before today. The picker opens on the stored date, capped at that
 * limit. The picked date goes to the fragment's view model through newBirthday.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

import androidx.lifecycle.Observer
import com.welteza.app.ui.common.dialog.showDatePickerDialog
import com.welteza.app.util.roundToOnlyDate
import java.util.Calendar

class BirthdayObserver<T>(
    val fragment: IdentificationNativeFragment
) : Observer<T> {

    override fun onChanged(it: T) {
        if (it != null) {
            // A non-null value that is not a Number throws ClassCastException here.
            val currentDate = (it as Number).toLong()
            fragment.findModelByIdAndHideKeyboard(4)

            // Latest selectable birthday is 21 years before today
            val validDate = Calendar.getInstance().apply {
                add(Calendar.YEAR, -21)
            }.run {
                timeInMillis.roundToOnlyDate()
            }
            // Example: if the stored date is today, it is later than the cap, so the picker opens
            // on the cap instead.
            val nonFutureCurrentDate = if (currentDate > validDate) validDate else currentDate

            showDatePickerDialog(
                fragment.context,
                nonFutureCurrentDate,
                validDate,
                null,
            ) { selectedDate ->
                fragment.findModelByIdAndHideKeyboard(4)
                fragment.viewModel.newBirthday(selectedDate)
            }
        }
    }
}
