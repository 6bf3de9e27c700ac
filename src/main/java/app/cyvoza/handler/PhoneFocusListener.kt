/*
 * On every focus change, refreshes the helper's clear icon, which shows only while focused.
 */
package app.cyvoza.handler

import android.view.View

class PhoneFocusListener(private val helper: PhoneInputHelper) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        with(helper) {
            updateClearButton(editText.text)
        }
    }
}
