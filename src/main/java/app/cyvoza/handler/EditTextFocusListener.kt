/*
 * Refreshes PasswordInputHelper's clear button from the given field's current text whenever focus
 * changes.
 */
package app.cyvoza.handler

import android.view.View
import android.widget.EditText

class EditTextFocusListener(val handler: PasswordInputHelper, val editText: EditText) :
        View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        handler.updateClearButton(editText.text)
    }
}
