/*
 * Phone variant of the Olimp input widget that keeps the text starting with a fixed prefix taken
 * from UIPhoneRules. It sets the length filter, and any change that leaves text not starting with
 * afterTextChangedText is replaced by that text, with the cursor at afterTextChangedSelection.
 * Only text that keeps the prefix reaches the listener. When an empty field gains focus, it is
 * prefilled with onFocusedText.
 */
package com.welteza.app.uiCore.input

import androidx.core.widget.addTextChangedListener
import com.welteza.app.model.UIPhoneRules
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper
import com.welteza.app.util.addOnFocusChangeListener
import com.welteza.app.util.bindSelection

class InputWidgetOlimpPhone(
    olimpEditTextWrapper: OlimpEditTextWrapper,
    private val uiPhoneRules: UIPhoneRules,
) : InputWidgetOlimp(olimpEditTextWrapper) {

    override fun initInputWidget(listener: (String) -> Unit) {
        olimpEditTextWrapper.internalEditText.apply {
            // Assigning the array replaces any filters already on the field.
            filters = arrayOf(uiPhoneRules.lengthFilter)

            addTextChangedListener {
                val text = it?.toString() ?: return@addTextChangedListener
                // if it doesn't start with our text then we fix it
                if (text.isEmpty() || !text.startsWith(uiPhoneRules.afterTextChangedText)) {
                    // This setText runs this watcher again with the new text.
                    setText(uiPhoneRules.afterTextChangedText)
                    bindSelection(uiPhoneRules.afterTextChangedSelection)
                } else {
                    listener(text)
                }
            }

            addOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) return@addOnFocusChangeListener // just skip
                // Here text is the inner EditText's content, since apply's receiver is nearer than
                // the widget.
                if ((text?.toString() ?: "").isEmpty()) {
                    setText(uiPhoneRules.onFocusedText)
                    bindSelection(uiPhoneRules.onFocusedSelection)
                }
            }

            // The hint is set every time, overriding any hint already on the field.
            hint = uiPhoneRules.hint
        }
    }
}
