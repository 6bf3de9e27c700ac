/*
 * Resets the phone field when its clear icon is tapped: with allowClearCode only firstSymbol is
 * left, otherwise onFocusedText is restored with the cursor at onFocusedSelection. It then focuses
 * the field and shows the keyboard.
 */
package app.cyvoza.handler

import android.view.View
import app.common.util.setCursorPosition
import app.common.util.showKeyboard

class PhoneClearClickListener(private val helper: PhoneInputHelper) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(helper) {
            val phoneRules = uiPhoneRules

            if (phoneRules.allowClearCode) {
                editText.setText(phoneRules.firstSymbol)
                editText.setCursorPosition(phoneRules.firstSymbol.length)
            } else {
                editText.setText(phoneRules.onFocusedText)
                editText.setCursorPosition(phoneRules.onFocusedSelection)
            }

            editText.requestFocus()
            editText.showKeyboard()
        }
    }
}
