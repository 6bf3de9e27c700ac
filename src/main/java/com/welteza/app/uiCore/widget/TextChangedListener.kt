/*
 * Adapts TextWatcher to a single String callback fired after each edit, passing an empty string
 * when the Editable is null.
 */
package com.welteza.app.uiCore.widget

import android.text.Editable
import android.text.TextWatcher

class TextChangedListener(private val callback: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        callback(s?.toString().orEmpty())
    }

}
