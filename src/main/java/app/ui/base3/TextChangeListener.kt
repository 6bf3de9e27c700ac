/*
 * Forwards each new text, together with the field's widget id, to the focus view model's
 * onInputTextChanged.
 */
package app.ui.base3

import app.ui.input2.InputFieldModel
import app.ui.input2.ValidatedInputs

class TextChangeListener(
    private val listener: FocusViewModel<ValidatedInputs>,
    private val field: InputFieldModel<*>
) : (String) -> Unit {
    override fun invoke(text: String) {
        listener.onInputTextChanged(
            field.inputWidgetId, text
        )
    }
}
