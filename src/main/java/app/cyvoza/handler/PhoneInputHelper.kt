/*
 * Turns the wrapper's right icon into a clear button for a phone field, shown only while the field
 * is focused and holds more than the fixed prefix that uiPhoneRules allows. A text watcher and
 * PhoneFocusListener both call updateClearButton, and PhoneClearClickListener resets the text from
 * the same rules.
 */
package app.cyvoza.handler

import android.text.Editable
import android.text.TextWatcher
import com.welteza.app.kz.R
import com.welteza.app.model.UIPhoneRules
import com.welteza.app.uiCore.widget.EditTextWrapper
import app.common.util.addFocusListener
import app.common.util.setImageRes
import app.common.util.setVisible

class PhoneInputHelper(
    val uiPhoneRules: UIPhoneRules,
    val editTextWrapper: EditTextWrapper
) {

    val editText = editTextWrapper.internalEditText

    init {
        editTextWrapper.apply {
            updateClearButton(editText.text)
            rightImageView.setImageRes(R.drawable.ic_close_2)

            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateClearButton(s?.toString() ?: "")
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            editText.addFocusListener(PhoneFocusListener(this@PhoneInputHelper))

            rightImageView?.setOnClickListener(PhoneClearClickListener(this@PhoneInputHelper))
        }
    }

    fun updateClearButton(s: CharSequence?) {
        editTextWrapper.rightImageView.setVisible(
            isVisibleByText(s?.toString() ?: "") && editText.isFocused
        )
    }

    /**
     * With allowClearCode the icon hides only for text equal to firstSymbol; otherwise the text
     * must be longer than onFocusedSelection and differ from onFocusedText, e.g.
     * onFocusedSelection 2 hides the icon for text of up to two characters.
     */
    private fun isVisibleByText(text: String): Boolean {
        return if (uiPhoneRules.allowClearCode) {
            text != uiPhoneRules.firstSymbol
        } else {
            text.length > uiPhoneRules.onFocusedSelection && text != uiPhoneRules.onFocusedText
        }
    }
}
