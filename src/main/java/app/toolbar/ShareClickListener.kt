/*
 * Exposes a no-argument action as a click handler that ignores the view.
 */
package app.toolbar

import android.view.View

class ShareClickListener(val action: () -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        action()
    }
}
