package com.welteza.app.model

import app.drive.DriveDrawingWithWinners
import java.io.Serializable

/**
 * Serializable, so every DriveDrawingWithWinners stored here must also be serializable.
 */
data class RenroTecTable(
    val drawingWithWinners: List<DriveDrawingWithWinners>,
    val currentDrawingWithWinners: DriveDrawingWithWinners,
    val selectedDrawingWithWinners: DriveDrawingWithWinners
): Serializable
