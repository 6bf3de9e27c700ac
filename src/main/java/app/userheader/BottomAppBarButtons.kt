package app.userheader

import android.view.View

internal class BottomAppBarButtons(
    internal val buttons: List<BottomMenuItem>,
    internal val bottomAppBar: View
) {
    fun show() {
        buttons.forEach { it.recalculateButtonPosition() }
    }

    fun postLayout() {
        // Posted so positions are recalculated after the bar's pending layout completes.
        bottomAppBar.post {
            buttons.forEach { it.recalculateButtonPosition() }
        }
    }
}
