package com.welteza.app.model

import app.drive.DriveDrawingWithWinners
import java.io.Serializable

/**
 * Serializable, so every DriveDrawingWithWinners stored here must also be serializable.
 */
data class DriveWinnersTable(
    val drawingWithWinners: List<DriveDrawingWithWinners>,
    val currentDrawingWithWinners: DriveDrawingWithWinners,
    val selectedDrawingWithWinners: DriveDrawingWithWinners
): Serializable
