/*
 * Declares what input fields need from a widget: reading and writing text and error, enabling,
 * watching text changes and moving focus by a FocusStrategy.
 */
package app.ui.input2

import com.welteza.app.uiCore.input.FocusStrategy

import androidx.core.widget.NestedScrollView

interface InputWidget {
    val error: String?

    var text: String

    fun setEnabled(enabled: Boolean)

    fun setError(error: String?) : Boolean

    fun addTextChangedListener2(textChanged: (String) -> Unit)

    fun requestFocus(
        showKeyboard: Boolean,
        nestedScrollView: NestedScrollView?,
        focusStrategy: FocusStrategy
    )
}
