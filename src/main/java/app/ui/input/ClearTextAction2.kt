/*
 * Function object that clears a field by passing an empty string to its callback.
 */
package app.ui.input

class ClearTextAction2(val onValueChange: (String) -> Unit): () -> Unit {
    override fun invoke() {
        onValueChange("")
    }
}
