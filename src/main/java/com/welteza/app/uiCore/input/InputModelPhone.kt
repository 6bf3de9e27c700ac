package com.welteza.app.uiCore.input

import com.welteza.app.model.UIPhoneRules

class InputModelPhone(
    editTextId: Int,
    rules: List<InputRule>,
    private val uiPhoneRules: UIPhoneRules
) : InputModel(editTextId, rules) {

    override fun newText(value: String): Boolean {
        if (value == text) return false
        // Keep the error when the field just received its initial focused prefix
        if (value != uiPhoneRules.onFocusedText || text != "") {
            // Any other change clears the error, including typing after the prefix or a non-empty
            // field receiving the prefix again.
            error = null
        }
        text = value
        return true
    }
}
