/*
 * Adapts a no-argument action to a click handler, discarding the view.
 */
package app.toolbar

import android.view.View

class SelectAllClickListener(val action: () -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        action()
    }
}
