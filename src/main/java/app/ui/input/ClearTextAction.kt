/*
 * Wraps a text callback so that invoking it sends an empty string.
 */
package app.ui.input

internal class ClearTextAction(val onValueChange: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        onValueChange("")
    }
}
