/*
 * Ties validation rules to an input widget and keeps a ValidatedInput keyed by the widget's id;
 * subclasses can override savedModel to expose another model.
 */
package app.ui.input2

open class InputFieldModel<IW : EditTextInputWidget>(
    val rules: List<ValidationRule>,
    val inputWidget: IW,
    val phoneMode: Boolean
) {
    val inputWidgetId = inputWidget.getWidgetId()

    private val model = ValidatedInput(inputWidgetId, rules)

    open val savedModel: ValidatedInput
        get() = model

    /**
     * @return result of setting the error, false if the error is unchanged
     */
    fun applyModel(newModel: ValidatedInput?): Boolean {
        if (newModel == null) return false

        var isAnythingChanged = false
        inputWidget.apply {
            // Text and error are written only when they differ from the widget's. The result
            // reflects only the error update, not a text change.
            if (text != newModel.text) {
                text = newModel.text
            }
            if (error != newModel.errorMessage) {
                isAnythingChanged = setError(newModel.errorMessage)
            }
        }
        return isAnythingChanged
    }
}
