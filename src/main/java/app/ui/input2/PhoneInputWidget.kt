/*
 * Phone widget whose text-listener setup also installs the phone rules' length filter, a prefix
 * guard, a focus listener that fills empty text, and the hint.
 */
package app.ui.input2

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import app.common.util.addFocusListener
import app.common.util.setCursorPosition
import com.welteza.app.model.UIPhoneRules
import com.welteza.app.uiCore.widget.EditTextWrapper

class PhoneInputWidget(val phoneRules: UIPhoneRules, editTextWrapper: EditTextWrapper) : EditTextInputWidget(editTextWrapper) {

    override fun addTextChangedListener2(textChanged: (String) -> Unit) {
        val widget = editTextWrapper.internalEditText
        widget.apply {
            // Replaces any existing input filters with this single length filter.
            filters = arrayOf<InputFilter>(phoneRules.lengthFilter)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    val text = editable?.toString() ?: ""
                    // Text that lacks the afterTextChangedText prefix is reset to it. That setText
                    // runs this watcher again, and the reset text is forwarded then if it is
                    // non-empty.
                    if (text.isNotEmpty() && text.startsWith(phoneRules.afterTextChangedText)) {
                        textChanged(text)
                    } else {
                        setText(phoneRules.afterTextChangedText)

                        setCursorPosition(phoneRules.afterTextChangedSelection)
                    }
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // The listener reads this widget's phoneRules for the fill text and cursor position.
            addFocusListener(OnFocusSetTextListener(widget, this@PhoneInputWidget))

            hint = phoneRules.hint
        }
    }
}
