/*
 * Turns a no-argument action into a click handler; the clicked view is unused.
 */
package app.toolbar

import android.view.View

class SearchClickListener(val action: () -> Unit) : (View) -> Unit {
    override fun invoke(v: View) {
        action()
    }
}
