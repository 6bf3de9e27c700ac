/*
 * Turns an EditTextWrapper into a password field, with a visibility toggle on the right icon and a
 * clear button. Tapping the icon flips the mutable passwordVisible and calls
 * updatePasswordVisibility, which swaps the transformation method, typeface and icon while keeping
 * the selection. On each edit a text watcher reapplies visibility and refreshes the clear button.
 * The clear button empties the field, focuses it and opens the keyboard. Both update methods also
 * run once at construction.
 */
package app.cyvoza.handler

import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import com.welteza.app.kz.R
import com.welteza.app.uiCore.widget.EditTextWrapper
import app.common.util.addFocusListener
import app.common.util.loadTypeface
import app.common.util.setCursorPosition
import util.setIconSizes
import app.common.util.setImageRes
import app.common.util.setOnClickAction
import app.common.util.setVisible
import app.common.util.showKeyboard

class PasswordInputHelper(
	val editTextWrapper: EditTextWrapper,
	var passwordVisible: Boolean
) {

	/**
	 * When true, the right icon shows a lock in both states and tapping it no longer toggles
	 * visibility.
	 */
	var useAltVisibilityIcon: Boolean = false
	val typeface = loadTypeface(R.font.cera_pro_regular, editTextWrapper.context)

	init {
		val context = editTextWrapper.context
		val internalEditText = editTextWrapper.internalEditText

		//init icons
		val rightImageVIew = editTextWrapper.rightImageView
		val clearButtonImageView = editTextWrapper.clearButtonImageView
		rightImageVIew.setVisible(true)
		clearButtonImageView.setVisible(true)
		internalEditText.setIconSizes(
				leftSize = null,
				rightSize = null,
				correctForDefaultPadding = context.resources.getDimensionPixelSize(R.dimen.editTextWrapperMinHeight) * 2,
				topDownRightPadding = null
		)

		//update icons on text change
		internalEditText.addTextChangedListener(
			object : TextWatcher {
				override fun afterTextChanged(s: Editable?) {
					val newString = s?.toString() ?: ""

					// show visibility icon and clear button
					val passwordVisible = passwordVisible
					// Reapplied on every edit because the typeface for hidden text depends on
					// whether the text is blank.
					updatePasswordVisibility(passwordVisible)
					updateClearButton(newString)
				}

				override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

				override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			}
		)

		//add focus listener
		internalEditText.addFocusListener(EditTextFocusListener(this, internalEditText))

		//update visibility icon
		rightImageVIew.setOnClickAction {
			if (!useAltVisibilityIcon) {
				passwordVisible = !passwordVisible
				updatePasswordVisibility(passwordVisible)
			}
		}

		//set cleat click
		clearButtonImageView.setOnClickAction {
			internalEditText.setText("")
			internalEditText.setCursorPosition(0)
			internalEditText.requestFocus()
			internalEditText.showKeyboard()
		}

		// Run once so the initial icons, masking and typeface match passwordVisible and the
		// starting text.
		updatePasswordVisibility(passwordVisible)
		updateClearButton(internalEditText.text)
	}

	fun updateClearButton(s: CharSequence?) {
		// The clear button shows only while the field is focused and holds non-blank text.
		val focused = editTextWrapper.internalEditText.isFocused
		val newString = s?.toString() ?: ""
		val clearButton = editTextWrapper.clearButtonImageView
		clearButton.setVisible(newString.isNotBlank() && focused)
	}

	fun updatePasswordVisibility(passwordVisible: Boolean) {
		editTextWrapper.apply {
			val editText = internalEditText
			val rightDrawableImageView = rightImageView

			//save cursor position
			val oldSelectionStart = editText.selectionStart
			// Changing the transformation method can move the selection, so the old selection is
			// captured here and restored below if it changed.
			val oldSelectionEnd = editText.selectionEnd
			val editTextText = editText.text?.toString() ?: ""

			// show invisible or visible
			if (passwordVisible) {
				editText.transformationMethod = null
				editText.typeface = typeface
				rightDrawableImageView.setImageRes(if (!useAltVisibilityIcon) R.drawable.ic_password_visible else R.drawable.ic_lock)
			} else {
				// Hidden non-blank text falls back to the default typeface for the masking dots,
				// while an empty field keeps the loaded font.
				if (editTextText.isBlank()) {
					editText.typeface = typeface
				} else {
					editText.typeface = null
				}
				editText.transformationMethod = PasswordTransformationMethod.getInstance()
				rightDrawableImageView.setImageRes(if (!useAltVisibilityIcon) R.drawable.ic_password_not_visible else R.drawable.ic_lock)
			}

			//restore cursor position
			if (oldSelectionStart >= 0 && oldSelectionEnd >= 0) {
				// setSelection throws when the offsets exceed the text length, so a failure is
				// printed instead of propagated.
				try {
					if (editText.selectionStart != oldSelectionStart || editText.selectionEnd != oldSelectionEnd) {
						editText.setSelection(oldSelectionStart, oldSelectionEnd)
					}
				} catch (t: Throwable) {
					t.printStackTrace()
				}
			}
		}
	}

}
