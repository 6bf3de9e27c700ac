package app.ui.driveFlow

import com.welteza.app.model.Drive
import com.welteza.app.model.JalbeLiaTab
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import adapter.PageItem
import screen.factory.ProgressScreen
import screen.factory.StartTimeScreen
import screen.factory.WebUrlScreen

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

/**
 * The header of the selected drawing: its countdown while the broadcast start (in seconds) is
 * still ahead, then the broadcast. Until the drive has loaded, and after an error, the loading
 * header shows.
 */
fun Resource<Drive>.toJalbeLiaViewState(): JalbeLiaViewState {
    val drive = data
    if (status != Status.SUCCESS || drive == null) return JalbeLiaViewState.DEFAULT
    val selected = drive.winnersTable.selectedDrawingWithWinners
    val isTimer = selected.translationStartDate - System.currentTimeMillis() / 1000 > 0
    return JalbeLiaViewState(
        pageItem = if (isTimer) {
            StartTimeScreen(0, selected.translationStartDate)
        } else {
            WebUrlScreen(0, selected.translationUrl)
        },
        headerTab = if (isTimer) JalbeLiaTab.TIMER else JalbeLiaTab.VIDEO,
        drawingNumber = selected.drawing.number,
        isSubtitleVisible = true,
        isDrawingSelectionClickable = true,
    )
}
