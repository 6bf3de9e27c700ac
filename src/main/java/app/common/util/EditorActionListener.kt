package app.common.util

import android.view.KeyEvent
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorActionListener(private val function: () -> Unit) : TextView.OnEditorActionListener {

    /** Done on this field leaves it: the focus is cleared and the keyboard hidden. */
    constructor(editText: EditText) : this({
        editText.clearFocus()
        editText.hideKeyboardForView()
    })

    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Only Done is consumed. Returning false leaves other actions to default handling.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            function()
            true
        } else {
            false
        }
    }
}
