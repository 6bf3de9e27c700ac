package app.ui.driveFlow

import com.welteza.app.model.Drive
import com.welteza.app.model.DriveHeaderTab
import com.welteza.app.model.Resource
import com.welteza.app.model.Status
import adapter.PageItem
import screen.factory.ProgressScreen
import screen.factory.StartTimeScreen
import screen.factory.WebUrlScreen

data class DriveHeaderViewState(
    val pageItem: PageItem,
    val headerTab: DriveHeaderTab,
    val drawingNumber: Int,
    val isSubtitleVisible: Boolean,
    val isDrawingSelectionClickable: Boolean,
) {

    companion object {
        /**
         * State before drive data arrives: progress screen, loading tab, drawing 0, no subtitle
         * and no drawing selection.
         */
        val DEFAULT = DriveHeaderViewState(
            pageItem = ProgressScreen,
            headerTab = DriveHeaderTab.LOADING,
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
fun Resource<Drive>.toDriveHeaderViewState(): DriveHeaderViewState {
    val drive = data
    if (status != Status.SUCCESS || drive == null) return DriveHeaderViewState.DEFAULT
    val selected = drive.winnersTable.selectedDrawingWithWinners
    val isTimer = selected.translationStartDate - System.currentTimeMillis() / 1000 > 0
    return DriveHeaderViewState(
        pageItem = if (isTimer) {
            StartTimeScreen(0, selected.translationStartDate)
        } else {
            WebUrlScreen(0, selected.translationUrl)
        },
        headerTab = if (isTimer) DriveHeaderTab.TIMER else DriveHeaderTab.VIDEO,
        drawingNumber = selected.drawing.number,
        isSubtitleVisible = true,
        isDrawingSelectionClickable = true,
    )
}
