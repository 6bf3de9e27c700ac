/*
 * Phone-number version of the classic widget. It limits length with a filter from UIPhoneRules,
 * keeps a required prefix in the field and fills in starting text on focus when the field is
 * empty. Only text that starts with the prefix reaches the listener.
 */
package com.welteza.app.uiCore.input

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.welteza.app.model.UIPhoneRules
import com.welteza.app.util.addOnFocusChangeListener
import com.welteza.app.util.bindSelection

class InputWidgetClassicPhone(
    editText: EditText,
    inputLayout: TextInputLayout,
    private val uiPhoneRules: UIPhoneRules
) : InputWidgetClassic(editText, inputLayout) {

    override fun initInputWidget(listener: (String) -> Unit) {
        // Replaces any filters already set on the EditText with just the length filter.
        editText.filters = arrayOf(
            uiPhoneRules.lengthFilter
        )

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    // Empty text, or text without the prefix, is reset to the prefix with the
                    // cursor placed. setText fires this watcher again with the prefix, and that
                    // text then passes this check and reaches the listener.
                    if (it.isEmpty() || !it.startsWith(uiPhoneRules.afterTextChangedText)) {
                        editText.setText(uiPhoneRules.afterTextChangedText)
                        editText.bindSelection(uiPhoneRules.afterTextChangedSelection)
                    } else {
                        listener(it)
                    }
                }
            }
        })
        editText.addOnFocusChangeListener(View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val text = editText.text?.toString() ?: ""
                // Fills in text only when the field is empty, so existing input is kept when the
                // field regains focus.
                if (text.isEmpty()) {
                    editText.setText(uiPhoneRules.onFocusedText)
                    editText.bindSelection(uiPhoneRules.onFocusedSelection)
                }
            }
        })
        // A hint set on the layout takes precedence. The rules' hint goes on the EditText only
        // when the layout has none.
        if (inputLayout.hint.isNullOrBlank()) {
            editText.hint = uiPhoneRules.hint
        }

    }
}
