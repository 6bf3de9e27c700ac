package app.ui.driveFlow

import com.welteza.app.model.JalbeLiaTab
import adapter.PageItem
import screen.factory.ProgressScreen

data class JalbeLiaViewState(
    val pageItem: PageItem,
    val headerTab: JalbeLiaTab,
    val drawingNumber: Int,
    val isSubtitleVisible: Boolean,
    val isDrawingSelectionClickable: Boolean,
) {

    companion object {
        /**
         * State before drive data arrives: progress screen, loading tab, drawing 0, no subtitle
         * and no drawing selection.
         */
        val DEFAULT = JalbeLiaViewState(
            pageItem = ProgressScreen,
            headerTab = JalbeLiaTab.LOADING,
            drawingNumber = 0,
            isSubtitleVisible = false,
            isDrawingSelectionClickable = false
        )
    }
}
