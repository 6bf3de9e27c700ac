/*
 * Click handler that flips the toolbar's search flag and then calls updateSearchState, so the
 * update reads the new value.
 */
package app.toolbar

import android.view.View

class ToggleExpandClickListener(
    private val toolbar: SearchToggleToolbar
): (View) -> Unit {
    override fun invoke(v: View) {
        toolbar.searchActive = !toolbar.searchActive

        toolbar.updateSearchState()
    }
}
