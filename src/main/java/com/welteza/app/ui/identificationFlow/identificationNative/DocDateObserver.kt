/*
 * When the observed value is a non-null number, this opens a document date picker whose latest
 * date is today. The picked date goes to the view model through newDocDate.
 */
package com.welteza.app.ui.identificationFlow.identificationNative

import androidx.lifecycle.Observer
import com.welteza.app.ui.common.dialog.showDatePickerDialog
import com.welteza.app.util.nowForOnlyDate

class DocDateObserver<T>(
    val fragment: IdentificationNativeFragment
) : Observer<T> {

    override fun onChanged(it: T) {
        if (it != null) {
            // A non-null value that is not a Number throws ClassCastException here.
            val currentDate = (it as Number).toLong()
            fragment.findModelByIdAndHideKeyboard(15)

            val validDate = nowForOnlyDate()
            // A stored date later than today opens the picker on today.
            val nonFutureCurrentDate = if (currentDate > validDate) validDate else currentDate

            showDatePickerDialog(
                fragment.context,
                nonFutureCurrentDate,
                validDate,
                null,
            ) { selectedDate ->
                fragment.findModelByIdAndHideKeyboard(15)
                fragment.viewModel.newDocDate(selectedDate)
            }

        }
    }
}
