/*
 * Function object that forwards each call to an optional click handler and does nothing when the
 * handler is null.
 */
package app.ui.input

class ClickCallback(val onClick: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
