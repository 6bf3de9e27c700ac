package app.userheader

import com.google.android.material.bottomappbar.BottomAppBar

internal class BottomAppBarButtons(
    private val buttons: List<BottomMenuItem>,
    private val bottomAppBar: BottomAppBar
) {
    fun postLayout() {
        // Posted so positions are recalculated after the bar's pending layout completes.
        bottomAppBar.post {
            buttons.forEach { it.recalculateButtonPosition() }
        }
    }
}
