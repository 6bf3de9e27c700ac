/*
 * When the wrapped EditText gains focus while empty, fills it with the phone rules' onFocusedText
 * and puts the cursor at onFocusedSelection. Losing focus, or focusing a non-empty field, changes
 * nothing.
 */
package app.ui.input2

import android.view.View
import android.widget.EditText
import app.common.util.setCursorPosition

class OnFocusSetTextListener(private val editText: EditText, private val phoneWidget: PhoneInputWidget) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) = with(editText) {
        val text = getText()?.toString() ?: ""

        if (hasFocus && text.length == 0) {
            setText(phoneWidget.phoneRules.onFocusedText)

            setCursorPosition(phoneWidget.phoneRules.onFocusedSelection)
        }
    }
}
