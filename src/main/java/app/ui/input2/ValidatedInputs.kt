/*
 * Groups ValidatedInput models and answers validation and text lookups by id; each lookup uses the
 * first model in list order with a matching id.
 */
package app.ui.input2

abstract class ValidatedInputs(val models: List<ValidatedInput>) {

    /**
     * all stops at the first invalid model, so later models are not validated and keep their
     * earlier errorMessage; validateExcept stops the same way.
     */
    open fun validateAll(): Boolean = models.all { it.validate() }

    /**
     * @return isValid
     */
    fun validateExcept(ids: List<Int>): Boolean {
        for (model in models) {
            if (model.id !in ids && !model.validate()) return false
        }
        return true
    }

    fun getFirstErrorId(): Int? {
        return models.firstOrNull { it.errorMessage != null }?.id
    }

    fun getTextById(id: Int): String {
        return models.firstOrNull { it.id == id }?.text?.trim() ?: ""
    }

    fun getValidTextById(id: Int): String {
        return models.firstOrNull { it.id == id }?.let { validatedInput ->
            if (validatedInput.rules.all { it.predicate(validatedInput.text) }) {
                validatedInput.text.trim()
            } else {
                ""
            }
        } ?: ""
    }

    /**
     * @return is value changed
     */
    fun setValueById(id: Int, text: String): Boolean {
        // An unknown id returns true.
        return models.firstOrNull { it.id == id }?.setText(text) ?: true
    }
}
