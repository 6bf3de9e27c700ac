/*
 * Inserts a view as the first child of a FabView, then redraws it, resets the FAB content and sets
 * the content view's expanded state from isFabVisible.
 */
package app.ui.player

import android.view.View
import com.welteza.app.uiCore.widget.FabView
import fab.FabContent
import fab.FabContentView

class FabViewAddContentRunnable(
    private val fabView: FabView,
    private val view: View,
    private val fabContentView: FabContentView,
    private val fabContent: FabContent
) : Runnable {

    override fun run() {
        with(fabView) {
            addView(view, 0)
            invalidate()
            // The comparison against true gives false whenever isFabVisible is anything other than
            // true.
            val isExpanded = true == isFabVisible
            fabContent.reset()
            fabContentView.setExpanded(isExpanded)
        }
    }
}
