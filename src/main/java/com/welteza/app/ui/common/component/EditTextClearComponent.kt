/*
 * Adds a clear button to an OlimpEditTextWrapper as its right image, visible only while the field
 * is focused and holds non-blank text. Text changes and focus changes both re-run the same
 * visibility check. Tapping the icon empties the field and keeps the user typing in it.
 */
package com.welteza.app.ui.common.component

import android.text.Editable
import android.text.TextWatcher
import com.welteza.app.R
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper
import com.welteza.app.util.addOnFocusChangeListener
import com.welteza.app.util.bindSelection
import app.common.util.showKeyboard

class EditTextClearComponent(private val olimpEditTextWrapper: OlimpEditTextWrapper) {

    private val editText = olimpEditTextWrapper.internalEditText

    init {
        // Sets the initial icon state for any text already in the field.
        handleAfterTextChanged(editText.text)

        olimpEditTextWrapper.setRightImage(R.drawable.ic_close)

        editText.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    handleAfterTextChanged(s.toString())
                }
            }
        })

        editText.addOnFocusChangeListener { _, _ ->
            handleAfterTextChanged(editText.text)
        }

        olimpEditTextWrapper.setRightImageOnClickListener {
            // Clearing the text fires afterTextChanged with empty text, which hides the icon.
            editText.setText("")

            editText.bindSelection(0)

            editText.requestFocus()
            editText.showKeyboard()
        }
    }

    private fun handleAfterTextChanged(text: CharSequence?) {
        val isFocused = editText.isFocused
        val stringText = text?.toString() ?: ""

        // For example, "  " in a focused field hides the icon, because blank text counts as empty.
        olimpEditTextWrapper.setRightImageVisible(
                stringText.isNotBlank() && isFocused
        )
    }
}
