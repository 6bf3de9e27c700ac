/*
 * Pairs an InputWidget with an InputModel keyed by the widget's id, and pushes the model's text
 * and error into the widget. Subclasses override model to supply another model type.
 */
package com.welteza.app.uiCore.input

open class InputUIModel(
    rules: List<InputRule>,
    val keyboard: Boolean = true,
    val inputWidget: InputWidget,
) {
    val editTextId = inputWidget.id
    open val model: InputModel = InputModel(
        editTextId, rules
    )

    /**
     * Writes the text only when it differs from the widget's text. Returns setError's result only
     * when the error changed, and false otherwise, including for a null model.
     */
    fun bindViewState(model: InputModel?): Boolean {
        if (model != null) {
            if (inputWidget.text != model.getCurrentText()) {
                inputWidget.text = model.getCurrentText()
            }

            return if (inputWidget.error != model.getCurrentError()) {
                inputWidget.setError(model.getCurrentError())
            } else false
        }
        return false
    }
}
