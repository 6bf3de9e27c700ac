/*
 * Builds a Drive from a server drive by choosing two drawings from its list: the one whose number
 * matches the current week, and the one to show as selected. When nothing fits, both fall back to
 * a zero-numbered drawing with no winners or results. The full list is passed on unchanged in the
 * winners table, together with the time of the call.
 */
package app.coupon.wager

import app.drive.ServerDrive
import app.drive.DriveDrawing
import app.drive.DriveDrawingWithWinners
import com.welteza.app.model.Drive
import com.welteza.app.model.DriveWinnersTable

class DriveMapper : app.mapping2.DriveMapper {

    /**
     * Used as the selected drawing only when the list is empty, and as the current drawing
     * whenever no entry matches the current week.
     */
    private val defaultDrawing = DriveDrawingWithWinners(
        drawing    = DriveDrawing(0, 0),
        winners    = emptyList(),
        hasResults = false,
        translationUrl = "",
        translationStartDate = 0L
    )

    override fun createDrive(serverDrive: ServerDrive, selectedDrawing: DriveDrawing): Drive {
        val currentTime         = System.currentTimeMillis()

        val drawings            = serverDrive.drawings
        val isDrawingsExists    = drawings.isNotEmpty()
        val currentDrawing      = serverDrive.currentWeekInYear

        // the selected drawing, else the current one (or the next after it once it has results), else the last
        val selectDrawing = if (isDrawingsExists){
            drawings.find { it.drawing == selectedDrawing }
                ?: drawings.find { it.drawing.numberInYear   == currentDrawing }
                    ?.let { currentResult ->
                        if (currentResult.hasResults) {
                            // With drawings 10, 11 and 12 and a current week of 11 that already
                            // has results, the choice moves on to 12. If 11 were last, getOrNull
                            // would give null and 11 would be kept.
                            drawings.getOrNull(drawings.indexOf(currentResult)+1) ?: currentResult
                        } else {
                            currentResult
                        }
                    }
                ?: drawings.last()
        } else {
            defaultDrawing
        }

        val currentDrawingObj   = if (!drawings.isEmpty())
            drawings.find { it.drawing.numberInYear == currentDrawing } ?: defaultDrawing else defaultDrawing

        return Drive(
            currentTime = currentTime,
            winnersTable = DriveWinnersTable(
                drawingWithWinners         = drawings,
                currentDrawingWithWinners  = currentDrawingObj,
                selectedDrawingWithWinners = selectDrawing
            )
        )
    }
}
