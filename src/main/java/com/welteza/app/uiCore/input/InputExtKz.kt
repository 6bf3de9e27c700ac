/*
 * Limits an EditText to entering the digits 0 to 9.
 */
package com.welteza.app.uiCore.input

import android.text.InputType
import android.text.method.DigitsKeyListener
import android.widget.EditText

fun applyCredentialInputType(editText: EditText) {
    editText.inputType = InputType.TYPE_CLASS_NUMBER
    // The key listener filters out any character outside these ten digits.
    editText.keyListener = DigitsKeyListener.getInstance("0123456789")
}
