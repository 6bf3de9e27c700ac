/*
 * Wraps a no-argument action as a click handler that ignores the view.
 */
package app.toolbar

import android.view.View

class ClearClickListener(val action: () -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        action()
    }
}
