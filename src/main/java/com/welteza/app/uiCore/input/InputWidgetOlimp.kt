/*
 * Adapts an OlimpEditTextWrapper to the InputWidget contract by forwarding id, text, error and
 * enabled state to the wrapper and its inner edit text. makeFocus either clears focus and hides
 * the keyboard, or scrolls the wrapper into view if asked, then focuses the inner field, shows or
 * hides the keyboard and puts the cursor at the end. Text changes reach a caller only after
 * initInputWidget has registered its listener, and subclasses override that method to add their
 * own input rules.
 */
package com.welteza.app.uiCore.input

import androidx.core.widget.NestedScrollView
import androidx.core.widget.addTextChangedListener
import com.welteza.app.uiCore.widget.OlimpEditTextWrapper
import com.welteza.app.util.bindEnabled
import com.welteza.app.util.bindSelection
import app.common.util.hideKeyboardForView
import app.common.util.showKeyboard

open class InputWidgetOlimp(
    protected val olimpEditTextWrapper: OlimpEditTextWrapper,
) : InputWidget {

    final override val id: Int
        get() = olimpEditTextWrapper.id

    /**
     * A null text from the wrapper is read as an empty string, so callers never get null.
     */
    final override var text: String
        get() = olimpEditTextWrapper.getText() ?: ""
        set(value) {
            olimpEditTextWrapper.setText(value)
        }

    final override val error: String?
        get() = olimpEditTextWrapper.getError()

    final override fun setError(text: String?): Boolean {
        return olimpEditTextWrapper.setError(text)
    }

    final override fun setEnabled(enabled: Boolean) {
        olimpEditTextWrapper.bindEnabled(enabled)
    }

    private fun clearFocus() {
        olimpEditTextWrapper.internalEditText.clearFocus()
        olimpEditTextWrapper.internalEditText.hideKeyboardForView()
    }

    final override fun makeFocus(keyboard: Boolean, scrollView: NestedScrollView?, focusStrategy: FocusStrategy) {
        when (focusStrategy) {
            FocusStrategy.CLEAR_FOCUS -> {
                clearFocus()
                // Returning here skips the focus, keyboard and cursor steps below.
                return
            }
            // With a null scrollView the scroll is skipped, but the field is still focused below.
            FocusStrategy.FOCUS_AND_SCROLL -> scrollView?.smoothScrollTo(0, olimpEditTextWrapper.top)
            FocusStrategy.FOCUS -> Unit
        }

        olimpEditTextWrapper.internalEditText.apply {
            requestFocus()
            if (keyboard) {
                showKeyboard()
            } else {
                hideKeyboardForView()
            }
            // Moves the cursor to the end only when it is not already there; for "abc" with
            // selectionEnd 1 it becomes 3.
            text?.toString()?.let { s ->
                if (selectionEnd != s.length) bindSelection(s.length)
            }
        }
    }

    override fun initInputWidget(listener: (String) -> Unit) {
        olimpEditTextWrapper.internalEditText.addTextChangedListener {
            // A null editable skips the listener instead of sending an empty string.
            listener(it?.toString() ?: return@addTextChangedListener)
        }
    }
}
