/*
 * Forwards each text change of one input, by its widget id, to the view model's
 * onInputTextChanged.
 */
package app.ui.base3

import app.ui.input2.InputFieldModel

internal class InputTextChangeHandler(
    val viewModel: FocusViewModel<*>,
    val input: InputFieldModel<*>
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.onInputTextChanged(input.inputWidgetId, text)
    }

}
