/*
 * Binds an EditText and its TextInputLayout under an id with a list of validation rules.
 * initUIModel forwards text edits to a listener, asInputUIViewState builds a state holding the id
 * and rules, and bindViewState writes that state's current text and error back into the views.
 */
package com.welteza.app.uiCore.inputUI

import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import com.google.android.material.textfield.TextInputLayout

@Deprecated("Use classes and logic from com.welteza.app.uiCore.input instead")
open class InputUIModel(
    val id: Int,
    val editText: EditText,
    val inputLayout: TextInputLayout,
    protected val validationRules: List<InputUIValidationRule>
) {

    open fun initUIModel(listener: (String) -> Unit) {
        editText.addTextChangedListener { editable ->
            val text = editable?.toString() ?: return@addTextChangedListener
            listener(text)
        }
    }

    open fun asInputUIViewState(): InputUIViewState {
        return InputUIViewState(
            id = id,
            rules = validationRules
        )
    }

    fun bindViewState(viewState: InputUIViewState?) {
        viewState ?: return

        val prevText = editText.text?.toString() ?: ""
        val newText = viewState.currentText()
        // Setting text only when it differs keeps the watcher from initUIModel from firing again
        // for the same text.
        if (prevText != newText) editText.setText(newText)

        val prevError = inputLayout.error
        val newError = viewState.currentError()
        if (prevError != newError) {
            inputLayout.error = newError
            // A null error also turns off error display on the layout.
            if (newError == null) inputLayout.isErrorEnabled = false
        }
    }
}
