package app.userheader

import com.google.android.material.bottomappbar.BottomAppBar

internal class BottomAppBarButtons(
    internal val buttons: List<BottomMenuItem>,
    internal val bottomAppBar: BottomAppBar
) {
    /** Slides the bar back into view. */
    fun show() {
        bottomAppBar.behavior.slideUp(bottomAppBar)
    }

    /** Slides the bar out of view. */
    fun hide() {
        bottomAppBar.behavior.slideDown(bottomAppBar)
    }

    fun postLayout() {
        // Posted so positions are recalculated after the bar's pending layout completes.
        bottomAppBar.post {
            buttons.forEach { it.recalculateButtonPosition() }
        }
    }
}
