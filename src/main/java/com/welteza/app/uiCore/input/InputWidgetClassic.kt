/*
 * Implements InputWidget over an EditText inside a Material TextInputLayout. Text is read from and
 * written to the EditText, and errors are shown on the layout. makeFocus acts on a FocusStrategy,
 * and initInputWidget sends each text change to a listener. Subclasses may replace only
 * initInputWidget, because the other members are final.
 */
package com.welteza.app.uiCore.input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import com.google.android.material.textfield.TextInputLayout
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.bindSelection
import app.common.util.hideKeyboardForView
import app.common.util.showKeyboard

open class InputWidgetClassic(
    protected val editText: EditText,
    protected val inputLayout: TextInputLayout
) : InputWidget {

    final override val id: Int
        get() = editText.id
    final override var text: String
        get() {
            return editText.text?.toString() ?: ""
        }
        set(value) {
            editText.setText(value)
        }
    final override val error: String?
        get() = inputLayout.error?.toString()

    /**
     * A null error also turns off the layout's error display rather than only emptying it. The
     * method always returns false, so bindViewState reports false for this widget.
     */
    final override fun setError(text: String?): Boolean {
        inputLayout.error = text
        if (text == null) {
            inputLayout.isErrorEnabled = false
        }

        return false
    }

    final override fun setEnabled(enabled: Boolean) {
        editText.bindEnabled(enabled)
        inputLayout.bindEnabled(enabled)
    }

    private fun clearFocus() {
        editText.clearFocus()
        editText.hideKeyboardForView()
    }

    final override fun makeFocus(keyboard: Boolean, scrollView: NestedScrollView?, focusStrategy: FocusStrategy) {
        // FOCUS goes straight to focusing. CLEAR_FOCUS drops focus, hides the keyboard and returns
        // early. FOCUS_AND_SCROLL first scrolls the optional scroll view to the layout's top edge.
        when(focusStrategy) {
            FocusStrategy.FOCUS -> {}
            FocusStrategy.CLEAR_FOCUS -> {
                clearFocus()

                return
            }
            FocusStrategy.FOCUS_AND_SCROLL -> {
                scrollView?.smoothScrollTo(0, inputLayout.top)
            }
        }

        editText.requestFocus()
        if (keyboard) {
            editText.showKeyboard()
        } else {
            editText.hideKeyboardForView()
        }

        // Moves the cursor to the end only when it is not already there. For example, with "abc"
        // and selectionEnd 1 it calls bindSelection(3).
        editText.text?.toString()?.takeIf { editText.selectionEnd != it.length }?.let {
            editText.bindSelection(it.length)
        }
    }

    override fun initInputWidget(listener: (String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

            // A null Editable is ignored, so the listener only ever receives non-null strings.
            override fun afterTextChanged(text: Editable?) {
                text?.toString()?.let {
                    listener(it)
                }
            }
        })
    }
}
