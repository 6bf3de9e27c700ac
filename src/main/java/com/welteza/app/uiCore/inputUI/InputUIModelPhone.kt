/*
 * Phone version of the input model that keeps the text starting with a prefix from UIPhoneRules.
 * It sets the length filter, and any edit that leaves the text without afterTextChangedText is
 * replaced by that text, with the cursor at afterTextChangedSelection. Only prefixed text reaches
 * the listener. When an empty field gains focus, it is prefilled with onFocusedText. Its view
 * state also carries the phone rules.
 */
package com.welteza.app.uiCore.inputUI

import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import com.google.android.material.textfield.TextInputLayout
import com.welteza.app.model.UIPhoneRules
import com.welteza.app.util.addOnFocusChangeListener
import com.welteza.app.util.bindSelection

@Deprecated("Use classes and logic from com.welteza.app.uiCore.input instead")
class InputUIModelPhone(
    id: Int,
    editText: EditText,
    inputLayout: TextInputLayout,
    rules: List<InputUIValidationRule>,
    private val uiPhoneRules: UIPhoneRules
) : InputUIModel(id, editText, inputLayout, rules) {

    override fun initUIModel(listener: (String) -> Unit) {
        editText.apply {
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
                // Here text means the EditText's content, because apply's receiver comes first.
                if ((text?.toString() ?: "").isEmpty()) {
                    setText(uiPhoneRules.onFocusedText)
                    bindSelection(uiPhoneRules.onFocusedSelection)
                }
            }

            // The phone hint goes on the EditText only when the layout has no hint of its own.
            if (inputLayout.hint.isNullOrBlank()) {
                hint = uiPhoneRules.hint
            }
        }
    }

    /**
     * The state also carries uiPhoneRules along with id and rules.
     */
    override fun asInputUIViewState(): InputUIViewState {
        return InputUIViewStatePhone(
            id = id,
            rules = validationRules,
            uiPhoneRules = uiPhoneRules
        )
    }
}
