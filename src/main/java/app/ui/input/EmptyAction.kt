/*
 * Stateless no-op function object, used as the default done-click handler of the phone field.
 */
package app.ui.input

object EmptyAction: () -> Unit  {
    override fun invoke() {

    }

}
