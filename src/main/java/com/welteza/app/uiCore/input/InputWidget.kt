/*
 * Contract between input models and a concrete text field: its id, text, error display, enabled
 * state, focus handling and the hookup for a change listener.
 */
package com.welteza.app.uiCore.input

import androidx.core.widget.NestedScrollView

interface InputWidget {
    val id: Int
    var text: String
    val error: String?

    fun setError(text: String?): Boolean
    fun setEnabled(enabled: Boolean)
    fun makeFocus(keyboard: Boolean, scrollView: NestedScrollView?, focusStrategy: FocusStrategy)
    fun initInputWidget(listener: (String) -> Unit)
}
