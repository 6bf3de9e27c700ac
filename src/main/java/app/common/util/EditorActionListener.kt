package app.common.util

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class EditorActionListener(private val function: () -> Unit) : TextView.OnEditorActionListener {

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
