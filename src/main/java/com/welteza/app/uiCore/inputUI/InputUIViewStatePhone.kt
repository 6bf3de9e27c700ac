/*
 * Phone field state whose newText, unlike the base class, keeps the current error when an empty
 * field is set to uiPhoneRules.onFocusedText.
 */
package com.welteza.app.uiCore.inputUI

import com.welteza.app.model.UIPhoneRules

/**
 * Ошибка не очищается, когда пустой текст заменяется на UIPhoneRules.onFocusedText
 */
@Deprecated("Use classes and logic from com.welteza.app.uiCore.input instead")
class InputUIViewStatePhone(
    id: Int,
    rules: List<InputUIValidationRule>,
    private val uiPhoneRules: UIPhoneRules,
) : InputUIViewState(id, rules) {

    override fun newText(value: String): Boolean {
        if (value == currentText) return false

        // Any other change clears the error, and so does onFocusedText when it replaces non-empty
        // text.
        if (value != uiPhoneRules.onFocusedText || currentText != "") {
            currentError = null
        }

        currentText = value

        return true
    }
}
