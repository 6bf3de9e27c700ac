/*
 * Re-checks the binder's clear button on each focus change, using the field's current text.
 */
package app.cyvoza.handler

import android.view.View

class ClearableEditTextFocusListener(val binder: ClearableEditTextBinder) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        binder.updateClearButton(binder.editText.text)
    }
}
