/*
 * Text helpers for TextView: a callback after each edit and a check for whether any text is
 * present.
 */
package com.welteza.app.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

fun TextView.afterTextChanged(action: (String) -> Unit) {
    // Every call adds another watcher and none are removed, so repeated calls stack callbacks.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                action(it.toString())
            }
        }
    })
}

fun TextView?.hasText(): Boolean {
    val textView = this ?: return false
    val text = textView.text

    // A null view, null text or empty text all give false.
    return text.isNullOrEmpty().not()
}
