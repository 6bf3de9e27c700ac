/*
 * Moves the cursor only when the selection isn't already collapsed at the target, printing any
 * failure such as an out-of-range position. A Done-key callback is set through
 * EditorActionListener, replacing any earlier listener.
 */
package app.common.util

import android.widget.EditText

fun EditText.setCursorPosition(position: Int) {
    try {
        if (selectionEnd == position && selectionStart == position) return
        setSelection(position)
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}

fun EditText?.setOnDoneAction(function: () -> Unit) {
    this ?: return
    setOnEditorActionListener(EditorActionListener(function))
}
