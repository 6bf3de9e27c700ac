/*
 * Click handler that ignores the clicked view and does nothing.
 */
package app.renvavia

object NoOpViewClick : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {}
}
