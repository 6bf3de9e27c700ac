/*
 * Phone version of ValidatedInput. Its setText keeps the current error when an empty field is set
 * to onFocusedText, as the focus fill does; any other change clears the error.
 */
package app.ui.input2

import com.welteza.app.model.UIPhoneRules

class PhoneValidatedInput(
    id: Int,
    rules: List<ValidationRule>,
    val phoneRules: UIPhoneRules
) : ValidatedInput(id, rules) {

    override fun setText(text: String): Boolean {
        if (text == this.text) return false

        // trigger errorMessage=null only in usual situations
        val isGoingClearText = text == phoneRules.onFocusedText
        val isSomeTextTyped = this.text != ""
        if (!isGoingClearText || isSomeTextTyped) {
            errorMessage = null
        }

        this.text = text
        return true
    }
}
