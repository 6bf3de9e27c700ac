/*
 * Adapts an EditTextWrapper to InputWidget, passing text, error and enabled state through to the
 * wrapper or its inner EditText. Text listeners get the full text after every change, with null
 * reported as empty. requestFocus applies one FocusStrategy, then sets the keyboard and moves the
 * cursor to the end. CLEAR_FOCUS is the exception: it stops after dropping focus and hiding the
 * keyboard.
 */
package app.ui.input2

import com.welteza.app.uiCore.input.FocusStrategy

import android.text.Editable
import android.text.TextWatcher
import androidx.core.widget.NestedScrollView
import app.common.util.hideKeyboardForView
import app.common.util.setCursorPosition
import app.common.util.setViewEnabled
import app.common.util.showKeyboard
import com.welteza.app.uiCore.widget.EditTextWrapper

open class EditTextInputWidget(val editTextWrapper: EditTextWrapper) : InputWidget {

    fun getWidgetId(): Int = editTextWrapper.id

    /**
     * Returns whatever the wrapper reports for setting the error.
     */
    override fun setError(error: String?): Boolean = editTextWrapper.setError(error)

    override fun addTextChangedListener2(textChanged: (String) -> Unit) {
        editTextWrapper.internalEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                textChanged(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun requestFocus(
        showKeyboard: Boolean,
        nestedScrollView: NestedScrollView?,
        focusStrategy: FocusStrategy
    ) {
        val editText = editTextWrapper.internalEditText

        val isFocused = when (focusStrategy) {
            FocusStrategy.FOCUS -> {
                editText.requestFocus()
                true
            }
            FocusStrategy.CLEAR_FOCUS -> {
                editTextWrapper.internalEditText.clearFocus()
                editTextWrapper.internalEditText.hideKeyboardForView()
                // Returning here skips the keyboard and cursor steps below.
                return
            }
            FocusStrategy.FOCUS_AND_SCROLL -> {
                nestedScrollView?.let {
                    val to = editTextWrapper.top
                    val dx = 0 - it.scrollX
                    // Scrolls so the horizontal offset becomes 0 and the vertical offset equals
                    // the wrapper's top; for example, top 800 with scrollY 300 gives dy 500. With
                    // no scroll view, only focus is requested.
                    val dy = to - it.scrollY
                    it.smoothScrollBy(dx, dy)
                }

                editText.requestFocus()
                true
            }
        }

        // Both branches that reach here set isFocused to true, so the keyboard is hidden only when
        // showKeyboard is false.
        if (isFocused && showKeyboard) {
            editText.showKeyboard()
        } else {
            editText.hideKeyboardForView()
        }

        // move the cursor to the end of the text
        val currentText = editText.text?.toString()
        if (currentText != null && editText.selectionEnd != currentText.length) {
            editText.setCursorPosition(currentText.length)
        }
    }

    override val error: String?
        get() = editTextWrapper.error

    override var text: String
        get() = editTextWrapper.text.orEmpty()
        set(value) {
            editTextWrapper.text = value
        }

    override fun setEnabled(enabled: Boolean) {
        editTextWrapper.setViewEnabled(enabled)
    }
}
