/*
 * Two top-level helpers that build and show dialogs, and each returns at once when the context is
 * null. The date picker first clamps the starting date into the optional min and max bounds,
 * applies those bounds to the picker, and passes the chosen day through roundToOnlyDate to the
 * callback. The text dialog is inflated from a layout, passes non-blank input to the callback, and
 * calls applyNoBackground and applyWidthAndHeight only after show().
 */
package com.welteza.app.ui.common.dialog

import android.app.DatePickerDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import com.welteza.app.R
import com.welteza.app.util.applyForKeyboard
import com.welteza.app.util.applyNoBackground
import com.welteza.app.util.applyNoTitle
import com.welteza.app.util.applyWidthAndHeight
import com.welteza.app.util.getStringSafety
import com.welteza.app.util.hideKeyboardOnActionDone
import com.welteza.app.util.roundToOnlyDate
import com.welteza.app.util.setDebounceOnClickListener
import com.welteza.app.util.setMaxDateSafely
import com.welteza.app.util.setMinDateSafely
import java.util.Calendar

fun showDatePickerDialog(
    context: Context?,
    selectedDate: Long,
    maxDate: Long?,
    minDate: Long?,
    action: ((newDate: Long) -> Unit)
) {
    context ?: return
    val roundedDate = selectedDate.roundToOnlyDate()
    var newDate = roundedDate
    // Max is checked second, so if min were above max the start date would end up at max; a
    // selected date later than max starts the picker on max.
    if (minDate != null && roundedDate < minDate) newDate = minDate
    if (maxDate != null && roundedDate > maxDate) newDate = maxDate
    val calendar = Calendar.getInstance().apply { timeInMillis = newDate }
    val dialog = DatePickerDialog(
        context,
        object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
                // Starts from the current time with only the picked date fields replaced, so the
                // time of day comes from now until roundToOnlyDate runs.
                val newDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }
                action.invoke(newDate.timeInMillis.roundToOnlyDate())
            }

        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    )
    maxDate?.let {
        dialog.datePicker.setMaxDateSafely(it)
    }
    minDate?.let {
        dialog.datePicker.setMinDateSafely(it)
    }
    dialog.applyNoTitle()
    dialog.show()
}

fun showEditTextDialog(context: Context?, @StringRes hintResId: Int, action: (text: String) -> Unit) {
    context ?: return
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null)
    val bottomDialog = AlertDialog.Builder(context).setView(view).setCancelable(true).create()
    val inputLayout = view.findViewById<TextInputLayout>(R.id.dialog_edit_text_input_layout)
    val editText = view.findViewById<EditText>(R.id.dialog_edit_text)
    inputLayout.hint = context.getStringSafety(hintResId)
    editText.hideKeyboardOnActionDone()
    view.findViewById<View>(R.id.dialog_edit_text_ok_button).setDebounceOnClickListener {
        val text = editText.text?.toString().orEmpty()
        // Blank input such as "   " skips the callback, but the dialog still closes.
        if (!text.isBlank()) action.invoke(text)
        bottomDialog.dismiss()
    }
    view.findViewById<View>(R.id.dialog_edit_text_cancel_button).setDebounceOnClickListener {
        bottomDialog.dismiss()
    }
    // Runs once the dialog is showing, so the focus request targets an attached window.
    bottomDialog.setOnShowListener {
        bottomDialog.applyForKeyboard()
        editText.requestFocus()
    }

    bottomDialog.applyNoTitle()
    bottomDialog.show()

    // Placed after show(), unlike applyNoTitle, which runs before it.
    bottomDialog.applyNoBackground()
    bottomDialog.applyWidthAndHeight()
}
