/*
 * Groups a drawing with its winner list, a results flag, and a translation link with its start
 * time.
 */
package app.drive

import java.io.Serializable

data class DriveDrawingWithWinners(
    val drawing: DriveDrawing,
    val winners: List<DriveWinner>,
    val hasResults: Boolean,
    val translationUrl: String,
    val translationStartDate: Long,
): Serializable
