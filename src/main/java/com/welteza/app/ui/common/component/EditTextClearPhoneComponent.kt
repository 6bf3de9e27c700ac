/*
 * Manages a clear icon on the right of a text field. The icon shows only while the field is
 * focused, its text is longer than uiPhoneRules.onFocusedSelection, and the text differs from
 * uiPhoneRules.onFocusedText. All visibility decisions go through handleAfterTextChanged, which
 * runs at construction, after each text change and on focus changes. Tapping the icon resets the
 * text to onFocusedText, puts the cursor at onFocusedSelection, focuses the field and opens the
 * keyboard.
 */
package com.welteza.app.ui.common.component

import android.text.Editable
import android.text.TextWatcher
import com.welteza.app.R
import com.welteza.app.model.UIPhoneRules
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper
import com.welteza.app.util.addOnFocusChangeListener
import com.welteza.app.util.bindSelection
import app.common.util.showKeyboard

internal class EditTextClearPhoneComponent(
    private val uiPhoneRules: UIPhoneRules,
    private val olimpEditTextWrapper: OlimpEditTextWrapper,
) {
    private val editText = olimpEditTextWrapper.internalEditText

    init {
        // Applies the rule once before any listener is registered, so the icon starts in the state
        // that matches the current text.
        handleAfterTextChanged(editText.text)
        olimpEditTextWrapper.setRightImage(R.drawable.ic_close)

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    handleAfterTextChanged(it.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // nothing
            }

        })

        editText.addOnFocusChangeListener { _, _ ->
            handleAfterTextChanged(editText.text)
        }

        olimpEditTextWrapper.setRightImageOnClickListener {
            // Setting onFocusedText fires the watcher, which hides the icon because the text then
            // equals onFocusedText.
            editText.setText(uiPhoneRules.onFocusedText)
            editText.bindSelection(uiPhoneRules.onFocusedSelection)

            editText.requestFocus()
            editText.showKeyboard()
        }
    }

    private fun handleAfterTextChanged(text: CharSequence?) {
        val isFocused = editText.isFocused
        val currentText = text?.toString().orEmpty()

        // For example, with onFocusedSelection 3, a focused text of 3 or fewer characters keeps
        // the icon hidden, while a 4-character text shows it unless it equals onFocusedText; an
        // unfocused field always hides it.
        val isCurrentTextVisible = isFocused
                && currentText.length > uiPhoneRules.onFocusedSelection
                && currentText != uiPhoneRules.onFocusedText
        olimpEditTextWrapper.setRightImageVisible(isCurrentTextVisible)
    }

}
