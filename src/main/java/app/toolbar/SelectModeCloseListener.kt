/*
 * Runs the given action on click; the clicked view is ignored.
 */
package app.toolbar

import android.view.View

class SelectModeCloseListener(val action: () -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        action()
    }
}
