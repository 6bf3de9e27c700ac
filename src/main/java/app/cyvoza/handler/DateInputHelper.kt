/*
 * Prepares a date-of-birth field: the wrapper's right icon becomes a visible calendar that
 * forwards clicks to the listener, and a DateTextWatcher is attached for typed input. The watcher
 * calls back here to parse single digits and to read twoDigitYear, which is computed once on first
 * access.
 */
package app.cyvoza.handler

import com.welteza.app.kz.R
import com.welteza.app.uiCore.widget.EditTextWrapper
import pelbeNex.DateOfBirthClickListener
import app.common.util.setImageRes
import app.common.util.setVisible

class DateInputHelper(
	listener: DateOfBirthClickListener,
	editTextWrapper: EditTextWrapper,
) {
	val twoDigitYear: Int by lazy(CurrentYearSupplier)

	init {
		val calendarImageView = editTextWrapper.rightImageView
		calendarImageView.setImageRes(R.drawable.ic_calendar)
		calendarImageView.setVisible(true)
		calendarImageView?.setOnClickListener(listener)
		editTextWrapper.internalEditText.let { internalEditText ->
			internalEditText.addTextChangedListener(DateTextWatcher(internalEditText, this))
		}
	}

	fun parseDigit(character: Char?): Int? {
		return character?.toString()?.toIntOrNull()?.takeIf { it <= 9 && it >= 0 }
	}
}
