/*
 * Holds one field's text and current error, and changing the text clears the error. validate runs
 * the rules in list order, stores the first failing rule's message and stops there, so an empty
 * rule list always passes.
 */
package app.ui.input2

open class ValidatedInput(
    val id: Int,
    val rules: List<ValidationRule>
) {
    var errorMessage: String? = null
    var text: String = ""

    open fun setText(text: String): Boolean {
        if (text == this.text) return false

        this.text = text
        errorMessage = null
        return true
    }

    /**
     * @return isValid
     */
    fun validate(): Boolean {
        for (rule in rules) {
            if (!rule.predicate(text)) {
                errorMessage = rule.message
                return false
            }
        }

        errorMessage = null
        return true
    }
}
