/*
 * On every focus change, whether gained or lost, refreshes the phone input's clear button from the
 * edit text's current contents.
 */
package app.ui.player

import android.view.View
import app.cyvoza.handler.PhoneInputHelper

class PhoneEditTextFocusListener(
    private val phoneEditText: PhoneInputHelper
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        phoneEditText.updateClearButton(phoneEditText.editText.text)
    }
}
