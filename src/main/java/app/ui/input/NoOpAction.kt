/*
 * A shared callback that does nothing, used as PasswordField's default onDone.
 */
package app.ui.input

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
